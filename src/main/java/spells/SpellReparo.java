/*
 * Repairs the item in the caster's off hand. When the Reparo wand is used in the main hand, an
 * off-hand item with meta has its damage reset to zero and the meta written back. Sound and
 * particles play even when the off hand is empty or the item is undamaged.
 */
package spells;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class SpellReparo implements Listener {
    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        // The wand name must match §8Reparo exactly, colour code included.
        if ((spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) && spellEvent.getPlayer().hasPermission("spells.reparo") && spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK && spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta() && spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§8Reparo")) {
            Player player = spellEvent.getPlayer();
            ItemStack offHandItem = player.getInventory().getItemInOffHand();
            if (offHandItem.hasItemMeta()) {
                ItemMeta meta = offHandItem.getItemMeta();
                // This is the item-meta Damageable, not the entity one. The cast succeeds only
                // when the off-hand item's meta implements it.
                Damageable damage = (Damageable) meta;
                if (damage.hasDamage()){
                    damage.setDamage(0);
                }
                // getItemMeta hands back a copy, so the damage change reaches the item only once
                // the meta is set back.
                offHandItem.setItemMeta(meta);
            }
            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
            player.getWorld().playEffect(player.getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
        }
    }
}
