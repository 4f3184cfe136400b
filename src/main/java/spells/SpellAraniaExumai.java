/*
 * Removes the nearest spider among the entities that ray reports for the caster within 30 blocks.
 * It uses the same trigger as the other wand listeners: a main-hand right click, the permission,
 * and a stick named exactly §2Arania Exumai. The sound and particles play on every such cast,
 * whether or not a spider was found.
 */
package spells;

import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SpellAraniaExumai implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if ((spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) && spellEvent.getPlayer().hasPermission("spells.araniaexumai") && spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK && spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta() && spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§2Arania Exumai")) {
            int range = 30;
            Player player = spellEvent.getPlayer();
            ray spellRay = new ray(player, range);
            Set<Entity> targets = spellRay.getTargetsOnRay();
            Entity finalTarget = null;
            // Starting one block past the range lets the first spider within range win its
            // comparison. Distance runs from the player's location to the entity's location. For
            // example, with spiders at 12 and 7 blocks, the loop ends with finalTarget on the
            // spider at 7.
            double finalDistance = range + 1;
            double curDistance;
            for (Entity current : targets) {
                if (current instanceof Spider) {
                    curDistance = player.getLocation().distance(current.getLocation());
                    if (curDistance < finalDistance){
                        finalDistance = curDistance;
                        finalTarget = current;
                    }
                }
            }
            if (finalTarget != null){
                // remove() deletes the entity outright without a death, so the spider drops
                // nothing.
                finalTarget.remove();
            }
            spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
            spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
        }
    }
}
