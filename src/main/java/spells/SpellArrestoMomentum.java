/*
 * Slows every living entity near a permitted player who right-clicks with a stick named Arresto
 * Momentum in the main hand, checking permission, item type, meta and name in turn before looping
 * over the surroundings.
 */
package spells;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpellArrestoMomentum implements Listener {

    @EventHandler
    public void onPlayerInteractBlock(PlayerInteractEvent spellEvent){
        // Skips the off-hand copy of the event so the slowness is applied once per click.
        if(spellEvent.getHand() == EquipmentSlot.OFF_HAND){
            return;
        }

        if(spellEvent.getAction() == Action.RIGHT_CLICK_AIR || spellEvent.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Player p = spellEvent.getPlayer();

            if(p.hasPermission("spells.arrestomomentum") && p.getInventory().getItemInMainHand().getType().equals(Material.STICK)){

                if(p.getInventory().getItemInMainHand().hasItemMeta()){
                    if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase("§dArresto Momentum") ){
                       // The box reaches 100 blocks each way from the player along every axis, and
                       // getNearbyEntities leaves out the caster.
                       for (Entity t:p.getNearbyEntities(100,100,100)){
                            if(t instanceof LivingEntity){
                                LivingEntity le = (LivingEntity)t;
                                // 200 ticks is ten seconds; amplifier 4 means Slowness level five.
                                le.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 4));
                            }
                       }
                    }
                }
            }
        }

    }

}
