/*
 * Levitates the nearest living entity that ray reports within 19 blocks of a caster using the
 * Wingardium Leviosa wand. The flow matches the other targeted spells. It keeps only main-hand
 * right clicks with the permission and the named stick. It then picks the closest LivingEntity by
 * distance from the player and applies the effect. Sound and particles play whether or not
 * anything was hit.
 */
package spells;

import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpellWingardiumLeviosa implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if ((spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) &&
                spellEvent.getPlayer().hasPermission("spells.wingardiumleviosa") &&
                spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK &&
                spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta() &&
                spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§5Wingardium Leviosa")) {
                    // This reach is shorter than the 30 used by the other targeted spells.
                    // finalDistance is derived from it, so changing this one value moves both.
                    int range = 19;
                    Player player = spellEvent.getPlayer();
                    ray spellRay = new ray(player, range);
                    Set<Entity> targets = spellRay.getTargetsOnRay();
                    Entity finalTarget = null;
                    // range + 1 = 20 is larger than any in-range distance, so the first living
                    // candidate always takes the slot. With targets at 15 and 6, the one at 6 ends
                    // up chosen.
                    double finalDistance = range + 1;
                    double curDistance;
                    for (Entity current : targets) {
                        // Only LivingEntity candidates are kept, which the cast when applying the
                        // potion effect depends on.
                        if (current instanceof LivingEntity) {
                            curDistance = player.getLocation().distance(current.getLocation());
                            if (curDistance < finalDistance){
                                finalDistance = curDistance;
                                finalTarget = current;
                            }
                        }
                    }
                    // LEVITATION lasts 300 ticks, or 15 seconds at 20 ticks per second. Amplifier
                    // 1 is level II, which rises faster than level I.
                    if (finalTarget != null){
                        ((LivingEntity) finalTarget).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 300, 1));
                    }
                    spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
                    spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
        }
    }
}
