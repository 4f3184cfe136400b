/*
 * Heals with the Episkey wand. A sneaking caster sets their own health to 20. Otherwise the
 * nearest living entity that ray reports within 30 blocks is found, and it is set to 20 health
 * only if it is a player. Unlike the sibling listeners, the checks are nested and the wand name is
 * compared ignoring case. Sound and particles play on every cast that passes the wand checks.
 */
package spells;

import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SpellEpiskey implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if (spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Player player = spellEvent.getPlayer();
            if (player.hasPermission("spells.episkey")) {
                if (player.getInventory().getItemInMainHand().getType().equals(Material.STICK)) {
                    if (player.getInventory().getItemInMainHand().hasItemMeta()) {
                        // equalsIgnoreCase lets a name that differs only in letter case from
                        // §eEpiskey match as well.
                        if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase("§eEpiskey")) {
                            int range = 30;
                            ray spellRay = new ray(player, range);
                            Set<Entity> targets = spellRay.getTargetsOnRay();
                            Entity finalTarget = null;
                            double finalDistance = range + 1;
                            double curDistance;
                            // Sneaking heals the caster, otherwise the nearest targeted player
                            if (!player.isSneaking()) {
                                // The nearest LivingEntity is picked before the player test, so a
                                // closer mob takes the slot. With a cow at 5 and a player at 9,
                                // finalTarget is the cow and no one is healed.
                                for (Entity current : targets) {
                                    if (current instanceof LivingEntity) {
                                        curDistance = player.getLocation().distance(current.getLocation());
                                        if (curDistance < finalDistance) {
                                            finalDistance = curDistance;
                                            finalTarget = current;
                                        }
                                    }
                                }
                                if (finalTarget != null && finalTarget instanceof Player){
                                    Damageable dmg = (Damageable) finalTarget;
                                    // This sets an absolute value of 20 rather than adding to
                                    // current health. 20 is the default player maximum.
                                    dmg.setHealth(20);
                                }
                            }
                            else {
                                // The self-heal path never consults the ray's targets.
                                player.setHealth(20);
                            }

                            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
                            player.getWorld().playEffect(player.getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
                        }
                    }
                }
            }
        }
    }
}
