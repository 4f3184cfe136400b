/*
 * Sets fire on top of the block a permitted player looks at when right-clicking with a stick whose
 * name matches §cIncendio exactly, case included, then plays an enchanting sound and an
 * ender-signal effect at the player.
 */
package spells;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpellIncendio implements Listener {

    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (spellEvent.getPlayer().hasPermission("spells.incendio")){
                if (spellEvent.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK) {
                    if (spellEvent.getPlayer().getInventory().getItemInMainHand().hasItemMeta()) {
                        if (spellEvent.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§cIncendio")) {
                            // With a null set only air counts as see-through, and the ray stops at
                            // 64 blocks, so the block returned is the first non-air block along
                            // the line of sight or the last one in range.
                            Block dstBlock = spellEvent.getPlayer().getTargetBlock(null, 64).getRelative(BlockFace.UP);
                            // Fire only replaces air, so when the space above the target is filled
                            // nothing changes and no sound or effect plays.
                            if (dstBlock.getType() == Material.AIR) {
                                dstBlock.setType(Material.FIRE);
                                spellEvent.getPlayer().getWorld().playSound(spellEvent.getPlayer().getLocation(), Sound.BLOCK_ENCHANTMENT_TABLE_USE, 5, 1);
                                spellEvent.getPlayer().getWorld().playEffect(spellEvent.getPlayer().getEyeLocation().add(0, -1.5, 0), Effect.ENDER_SIGNAL, 5);
                            }
                        }
                    }
                }
                }
        }
    }
}
