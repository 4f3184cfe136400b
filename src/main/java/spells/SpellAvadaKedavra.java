/*
 * Kills the nearest living entity among those that ray reports within 30 blocks of the caster by
 * setting its health to zero. Players are LivingEntity too, so they qualify. The trigger is a
 * main-hand right click, the permission, and a stick named exactly §8Avada Kedavra. Sound and
 * particles play whether or not a target was hit.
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

public class SpellAvadaKedavra implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if ((spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) && spellEvent.getPlayer().hasPermission("spells.avadakedavra") && spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK && spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta() && spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§8Avada Kedavra")) {
            int range = 30;
            Player player = spellEvent.getPlayer();
            ray spellRay = new ray(player, range);
            Set<Entity> targets = spellRay.getTargetsOnRay();
            Entity finalTarget = null;
            // range + 1 = 31 exceeds any in-range distance, so the first living candidate always
            // replaces it. After that, only a strictly closer one does. With mobs at 10 and 4, the
            // mob at 4 is chosen.
            double finalDistance = range + 1;
            double curDistance;
            for (Entity current : targets) {
                // Items, projectiles and other non-living entities in the ray's set are skipped.
                if (current instanceof LivingEntity) {
                    curDistance = player.getLocation().distance(current.getLocation());
                    if (curDistance < finalDistance){
                        finalDistance = curDistance;
                        finalTarget = current;
                    }
                }
            }
            if (finalTarget != null){
                // Every LivingEntity is also an entity Damageable, so this cast holds for any
                // target the loop can pick. setHealth sets the value directly instead of dealing
                // damage.
                Damageable dmg = (Damageable) finalTarget;
                dmg.setHealth(0);
            }
            spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
            spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
        }
    }
}
