// Stand-in for the Bukkit API, not the real one: storage slots, the two hands and the chest slot.
// Setters keep copies; getters hand out the stack in the slot itself; a stack of amount 0 is empty.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] storage = new ItemStack[36];
    private int heldItemSlot;
    private ItemStack offHand;
    private ItemStack chestplate;

    private static ItemStack present(ItemStack stack) {
        return stack == null || stack.getAmount() == 0 ? null : stack;
    }

    /** An empty hand holds an AIR stack. */
    private static ItemStack inHand(ItemStack stack) {
        return present(stack) == null ? new ItemStack(Material.AIR) : stack;
    }

    /** Puts a copy of each item in the first empty slot; those that don't fit come back by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Never merges with like stacks or splits by max size, unlike Bukkit.
            int slot = Arrays.asList(getStorageContents()).indexOf(null);
            if (slot < 0) {
                leftOver.put(i, items[i]);
            } else {
                storage[slot] = new ItemStack(items[i]);
            }
        }
        return leftOver;
    }

    /** Empty slots are null. */
    public ItemStack[] getStorageContents() {
        ItemStack[] contents = new ItemStack[storage.length];
        for (int slot = 0; slot < storage.length; slot++) {
            contents[slot] = present(storage[slot]);
        }
        return contents;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return inHand(storage[heldItemSlot]);
    }

    public ItemStack getItemInOffHand() {
        return inHand(offHand);
    }

    /**
     * Null throws here; Bukkit empties the hand.
     */
    public void setItemInOffHand(ItemStack item) {
        offHand = new ItemStack(item);
    }

    public ItemStack getChestplate() {
        return present(chestplate);
    }

    public void setChestplate(ItemStack item) {
        chestplate = new ItemStack(item);
    }
}
