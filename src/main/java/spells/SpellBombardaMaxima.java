/*
 * On a main-hand right-click with a stick named Bombarda Maxima, shows a lightning effect above
 * the targeted block and gives the caster brief resistance; ten ticks later a BukkitRunnable,
 * owned by the plugin from the constructor, sets off an explosion at the same spot.
 */
package spells;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class SpellBombardaMaxima implements Listener {

    Spells main;

    public SpellBombardaMaxima(Spells plugin) {
        main = plugin;
    }

    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent) {
        if (spellEvent.getHand() == EquipmentSlot.OFF_HAND) {
            return;
        }

        if (spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Player p = spellEvent.getPlayer();

            if (p.hasPermission("spells.bombardamaxima") && p.getInventory().getItemInMainHand().getType().equals(Material.STICK)) {

                if (p.getInventory().getItemInMainHand().hasItemMeta()) {
                    if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase("§4Bombarda Maxima")) {
                        // getTargetBlockExact returns null when no block lies within 60 blocks,
                        // which ends the cast with no lightning or explosion.
                        if (p.getTargetBlockExact(60) != null) {


                            // l is one block above the hit block, on its top face, where both the
                            // lightning and the blast are centred.
                            Location l = p.getTargetBlockExact(60).getLocation().add(0,1,0);

                            p.getWorld().strikeLightningEffect(l);
                            // The resistance lasts 30 ticks, so it still covers the caster when
                            // the blast goes off 10 ticks later.
                            p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 30, 100));



                            // Running the explosion of power 5 later lets the visual-only
                            // lightning show first; p and l are captured for the delayed task.
                            new BukkitRunnable() {
                                public void run() {
                                    p.getWorld().createExplosion(l, 5);
                                }
                            }.runTaskLater(main, 10);
                        }
                    }
                }
            }
        }

    }

}
