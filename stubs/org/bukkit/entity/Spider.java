// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Spider extends LivingEntity {
    public Spider(Location location) {
        super(location, 1.4, 0.9);
    }
}
