/*
 * Turns a worn Tarnumhang chestplate into invisibility on sneak. Starting to sneak while wearing
 * it consumes the item and grants very long invisibility. A later sneak toggle while invisible in
 * that state removes the effect and puts the cloak back on. toggleState records, per player UUID,
 * which phase the player is in. invFull reports whether no storage slot is empty.
 */
package spells;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpellTarnumhang implements Listener {

    /**
     * Full means getStorageContents has no null slot; armour and off-hand slots are not counted.
     */
    public boolean invFull(Player p) {
        return (!Arrays.asList(p.getInventory().getStorageContents()).contains(null));
    }
    // For each player, 2 while the cloak has been consumed for invisibility, 1 otherwise
    Map<UUID, Integer> toggleState = new HashMap<>();
    @EventHandler
    public void onToggleSneak(PlayerToggleSneakEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("spells.tarnumhang")) {
            // isSneaking still holds the old state while the toggle event runs, so !isSneaking
            // means the player is starting to sneak. The cloak is recognised by comparing its
            // whole meta with the WandManager item's meta.
            if(p.getInventory().getChestplate()!=null && p.getInventory().getChestplate().getItemMeta().equals(WandManager.Tarnumhang.getItemMeta()) && !p.isSneaking()){
                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10000000, 1));
                // Setting the amount to zero empties the chest slot's stack, which removes the
                // cloak.
                p.getInventory().getChestplate().setAmount(0);
                // From the default of 1, one cast stores 2, which is the value the restore branch
                // requires.
                toggleState.put(p.getUniqueId(), toggleState.getOrDefault(p.getUniqueId(), 1) + 1);
            }
            else if (p.hasPotionEffect(PotionEffectType.INVISIBILITY) && toggleState.getOrDefault(p.getUniqueId(), 1) == 2) {
                p.removePotionEffect(PotionEffectType.INVISIBILITY);
                if (p.getInventory().getChestplate() != null) {
                    // Whatever was put in the chest slot meanwhile is dropped at the player before
                    // the cloak replaces it.
                    p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getChestplate());
                }
                p.getInventory().setChestplate(WandManager.Tarnumhang);
                toggleState.put(p.getUniqueId(), 1);
            }
        }
    }
}
