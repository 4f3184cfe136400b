// Stand-in for the Bukkit API, not the real one: the materials the plug-in names, and STONE to build worlds with.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), IRON_DOOR(true), REDSTONE_TORCH(false), FIRE(false), STICK(false), LEATHER_CHESTPLATE(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
