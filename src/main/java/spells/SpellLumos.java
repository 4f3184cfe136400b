/*
 * Handles two paired spells on main-hand right-clicks: a stick named §6Lumos grants the player
 * night vision and a stick named §8Nox removes it, each gated by its own permission and each
 * followed by the same enchanting sound and ender-signal effect. Both checks run on every click,
 * but the exact, case-sensitive name match lets at most one of them act.
 */
package spells;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpellLumos implements Listener {

    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        // Ignoring the off-hand copy of the event stops a single click from applying the spell
        // twice.
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if (spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (spellEvent.getPlayer().hasPermission("spells.lumos")){
                if (spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK) {
                    if (spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta()) {
                        if (spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§6Lumos")) {
                            // 3,600,000 ticks is 180,000 seconds, or fifty hours, so the vision
                            // lasts until Nox is cast; amplifier 1 is level two.
                            spellEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,3600000,1));
                            spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
                            // The effect plays 1.5 blocks below eye level, near the player's feet.
                            spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
                        }
                    }
                }
            }
            if (spellEvent.getPlayer().hasPermission("spells.nox")){
                if (spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK) {
                    if (spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta()) {
                        if (spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§8Nox")) {
                            // Removing night vision when none is active changes nothing, yet the
                            // sound and effect below still play.
                            spellEvent.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
                            spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
                            spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
                        }
                    }
                }
            }
        }
    }
}
