// Stand-in for the Bukkit API, not the real one: the damage an item's meta carries.
package org.bukkit.inventory.meta;

public interface Damageable {
    boolean hasDamage();

    int getDamage();

    void setDamage(int damage);
}
