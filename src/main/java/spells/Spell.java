/*
 * Handles the spell command, which hands out wand items from WandManager. A player with
 * spells.give gets one item for each per-spell permission they also hold, checked in a fixed
 * order, so items are added in that order. Console and other non-player senders are refused with a
 * message.
 */
package spells;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spell implements CommandExecutor {

    /**
     * Returns false only for a non-player sender, which makes Bukkit show the command's usage
     * text. Every other case returns true, including a player without spells.give who receives
     * nothing. The name check makes this executor do nothing if it is bound to a different
     * command.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(command.getName().equalsIgnoreCase("spell")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("You must be a player!");
                return false;
            }
            Player player = (Player) sender;
            // spells.give gates the whole handout, so without it no per-spell permission is
            // consulted. Nothing checks what the player already holds, so running the command
            // twice adds a second copy of every permitted wand.
            if (player.hasPermission("spells.give")){
                if(player.hasPermission("spells.lumos")){
                    player.getInventory().addItem(WandManager.Lumos);
                }
                if(player.hasPermission("spells.nox")){
                    player.getInventory().addItem(WandManager.Nox);
                }
                if(player.hasPermission("spells.incendio")){
                    player.getInventory().addItem(WandManager.Incendio);
                }
                if(player.hasPermission("spells.araniaexumai")){
                    player.getInventory().addItem(WandManager.Arania_Exumai);
                }
                if(player.hasPermission("spells.avadakedavra")){
                    player.getInventory().addItem(WandManager.Avada_Kedavra);
                }
                if(player.hasPermission("spells.arrestomomentum")){
                    player.getInventory().addItem(WandManager.Arresto_Momentum);
                }
                if(player.hasPermission("spells.bombardamaxima")){
                    player.getInventory().addItem(WandManager.Bombarda_Maxima);
                }
                if(player.hasPermission("spells.alohomora")){
                    player.getInventory().addItem(WandManager.Alohomora);
                }
                if(player.hasPermission("spells.accio")){
                    player.getInventory().addItem(WandManager.Accio);
                }
                if(player.hasPermission("spells.tarnumhang")){
                    player.getInventory().addItem(WandManager.Tarnumhang);
                }
                if(player.hasPermission("spells.wingardiumleviosa")){
                    player.getInventory().addItem(WandManager.Wingardium_Leviosa);
                }
                if(player.hasPermission("spells.reparo")){
                    player.getInventory().addItem(WandManager.Reparo);
                }
                if(player.hasPermission("spells.episkey")){
                    player.getInventory().addItem(WandManager.Episkey);
                }
                if(player.hasPermission("spells.confudo")){
                    player.getInventory().addItem(WandManager.Confudo);
                }
            }
        }
        return true;
    }
}
