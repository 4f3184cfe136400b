// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

public interface Damageable {
    double getHealth();

    void setHealth(double health);
}
