// Stand-in for the Bukkit API, not the real one: a mob or player with health, potion effects and a line of sight.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity implements Damageable {
    private double health = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public LivingEntity(Location location) {
        this(location, 0.6, 1.95);
    }

    public LivingEntity(Location location, double width, double height) {
        super(location, width, height);
    }

    public double getHealth() {
        return health;
    }

    /** Health 0 is dead. */
    public void setHealth(double health) {
        // Accepts any value; Bukkit throws for health below 0 or above the maximum.
        this.health = health;
    }

    /** Replaces an effect of the same type. */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public Location getEyeLocation() {
        return getLocation().add(0, height * 0.9, 0);
    }

    /** The first block on the line of sight that is not transparent (a null set: not AIR), or the last one in range. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return walkLineOfSight(maxDistance, block -> transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType()));
    }

    /** The first solid block on the line of sight, or null. */
    public Block getTargetBlockExact(int maxDistance) {
        // Tests isSolid at 0.1-block steps; Bukkit ray-traces block collision shapes instead.
        Block block = walkLineOfSight(maxDistance, candidate -> candidate.getType().isSolid());
        return block.getType().isSolid() ? block : null;
    }

    private Block walkLineOfSight(int maxDistance, Predicate<Block> stop) {
        Location at = getEyeLocation();
        Vector step = at.getDirection();
        Block block = at.getBlock();
        for (int i = 0; i < maxDistance * 10 && !stop.test(block); i++) {
            block = at.add(step.getX() / 10, step.getY() / 10, step.getZ() / 10).getBlock();
        }
        return block;
    }
}
