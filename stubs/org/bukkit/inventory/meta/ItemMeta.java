// Stand-in for the Bukkit API, not the real one: an item's name, lore, enchantments, flags and damage.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Damageable {
    private String displayName = "";
    private List<String> lore = new ArrayList<>();
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private int damage;

    public ItemMeta() {
    }

    public ItemMeta(ItemMeta meta) {
        displayName = meta.displayName;
        lore = new ArrayList<>(meta.lore);
        enchants.putAll(meta.enchants);
        flags.addAll(meta.flags);
        unbreakable = meta.unbreakable;
        damage = meta.damage;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        // Null throws here, where Bukkit removes the lore.
        this.lore = new ArrayList<>(lore);
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Ignores ignoreLevelRestriction and returns false when replacing a level; Bukkit checks
        // level limits unless told not to and returns true when the level changes.
        return enchants.put(enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public boolean hasDamage() {
        return damage > 0;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && displayName.equals(meta.displayName) && lore.equals(meta.lore)
                && enchants.equals(meta.enchants) && flags.equals(meta.flags) && unbreakable == meta.unbreakable
                && damage == meta.damage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags, unbreakable, damage);
    }
}
