// Stand-in for the Bukkit API, not the real one: an entity of a given size standing in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public class Entity {
    private Location location;
    private final double width;
    protected final double height;
    private Vector velocity = new Vector(0, 0, 0);
    private final UUID uniqueId = UUID.randomUUID();

    public Entity(Location location, double width, double height) {
        this.location = location.clone();
        this.width = width;
        this.height = height;
        getWorld().getEntities().add(this);
    }

    public Location getLocation() {
        return location.clone();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Vector getVelocity() {
        // The stored vector itself is returned; Bukkit returns a copy.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public BoundingBox getBoundingBox() {
        return new BoundingBox(location.getX() - width / 2, location.getY(), location.getZ() - width / 2,
                location.getX() + width / 2, location.getY() + height, location.getZ() + width / 2);
    }

    public boolean teleport(Entity destination) {
        location = destination.getLocation();
        return true;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    /** The other entities of the world that stand within x, y and z of this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : getWorld().getEntities()) {
            // Only feet positions are compared, while Bukkit tests each entity's bounding box
            // against this one's box grown by x, y and z.
            if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
                    && Math.abs(other.location.getY() - location.getY()) <= y
                    && Math.abs(other.location.getZ() - location.getZ()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }
}
