/*
 * Reacts to a main-hand right-click by a permitted player holding a stick named Alohomora: when
 * the clicked block is an iron door, it turns the block three below into a redstone torch, and a
 * delayed task puts the old type back. The plugin handed to the constructor is the owner the
 * scheduler needs for that task.
 */
package spells;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SpellAlohomora implements Listener {
    Spells main;

    public SpellAlohomora(Spells plugin) {
        main = plugin;
    }

    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent){
        // The interact event fires once per hand, so dropping the off-hand call keeps it to one
        // cast per click.
        if(spellEvent.getHand() == EquipmentSlot.OFF_HAND){
            return;
        }

        if(spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Player p = spellEvent.getPlayer();

            if(p.hasPermission("spells.alohomora") && p.getInventory().getItemInMainHand().getType().equals(Material.STICK)){

                if(p.getInventory().getItemInMainHand().hasItemMeta()){
                    if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase("§bAlohomora") ){
                        if(spellEvent.getClickedBlock() != null){
                            Location l = spellEvent.getClickedBlock().getLocation();
                            // Location.add changes l itself, so after this line l and b both sit
                            // three blocks below the clicked block.
                            final Block b = l.add(0, -3, 0).getBlock();
                            // Reads the type while l still points at b, so oldType is b's type
                            // before the torch goes in.
                            final Material oldType = l.getBlock().getType();
                            // Moves l back up to the clicked block, undoing the earlier shift so
                            // the door test looks at what was actually clicked.
                            l = l.add(0, 3, 0);

                            if(l.getBlock().getType().equals(Material.IRON_DOOR)){
                                b.setType(Material.REDSTONE_TORCH);
                                Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                                    @Override
                                    public void run() {
                                        // oldType was captured before the torch went in, so this
                                        // restores the original block after 60 ticks, three
                                        // seconds at 20 ticks per second.
                                        b.setType(oldType);
                                    }
                                }, 60);
                            }
                        }
                    }
                }
            }
        }

    }

}
