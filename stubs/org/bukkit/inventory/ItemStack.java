// Stand-in for the Bukkit API, not the real one: getItemMeta hands out a copy and setItemMeta keeps one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        type = stack.type;
        amount = stack.amount;
        meta = stack.meta == null ? null : new ItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        // Returns meta even for AIR, where Bukkit returns null.
        return meta == null ? new ItemMeta() : new ItemMeta(meta);
    }

    public void setItemMeta(ItemMeta meta) {
        // Null throws here; Bukkit's clears the meta.
        this.meta = new ItemMeta(meta);
    }

    @Override
    public String toString() {
        return amount + " " + type + (meta == null ? "" : " " + meta.getDisplayName());
    }
}
