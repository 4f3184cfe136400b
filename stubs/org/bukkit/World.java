// Stand-in for the Bukkit API, not the real one: blocks by position, the entities in the world,
// and a record of the sounds, effects, lightning and explosions that happened in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public record Happening(String what, Location where, double power) {
    }

    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Happening> happenings = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Happening> getHappenings() {
        return happenings;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        happenings.add(new Happening(sound.name(), location, volume));
    }

    public void playEffect(Location location, Effect effect, int data) {
        happenings.add(new Happening(effect.name(), location, data));
    }

    public void strikeLightningEffect(Location location) {
        happenings.add(new Happening("LIGHTNING", location, 0));
    }

    /**
     * This stub only records the explosion and returns true; Bukkit's also breaks blocks and hurts
     * entities.
     */
    public boolean createExplosion(Location location, float power) {
        happenings.add(new Happening("EXPLOSION", location, power));
        return true;
    }

    /**
     * The stub places the item exactly at the location, while Bukkit offsets it randomly.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return new Item(location, new ItemStack(item));
    }
}
