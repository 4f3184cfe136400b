/*
 * Pulls dropped items to the caster. On a main-hand right click with the Accio wand, every item
 * entity in range is teleported to the player, given the player's velocity and made pickable at
 * once. A sound and a particle effect mark every cast that passes the wand checks.
 */
package spells;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SpellAccio implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        // PlayerInteractEvent fires once per hand, so skipping the off-hand call keeps one click
        // from casting twice.
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        // hasItemMeta is tested before getItemMeta, so a plain stick with no meta fails here
        // before its display name is read.
        if ((spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) && spellEvent.getPlayer().hasPermission("spells.accio") && spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK && spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta() && spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§6Accio")) {
            // The arguments are half-extents, so this covers a 60 by 60 by 60 box centred on the
            // player, not a sphere.
            for (Entity e : spellEvent.getPlayer().getNearbyEntities(30,30,30)){
                if (e instanceof Item) {
                    e.teleport(spellEvent.getPlayer());
                    e.setVelocity(spellEvent.getPlayer().getVelocity());
                    ((Item) e).setPickupDelay(0);
                }
            }
            spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
            spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
        }
    }
}
