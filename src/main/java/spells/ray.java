/*
 * Finds the entities a player is aiming at within a block range. The constructor takes a snapshot
 * of nearby entities. getTargetsOnRay walks a slightly descending line from the eyes until it
 * reaches a solid block or the range, stores the line's endpoints, and removes every entity whose
 * box the segment misses in any axis-plane projection. It returns the filtered snapshot itself, so
 * a second call only narrows it further.
 */
package spells;

import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.BoundingBox;

public class ray {

    private double startX;
    private double startY;
    private double startZ;

    private double endX;
    private double endY;
    private double endZ;

    private Player player;

    /**
     * Used both as the half-size of the search cube and as the maximum number of roughly one-block
     * steps.
     */
    private int range;

    private Set<Entity> entitySet;

    /**
     * getNearbyEntities leaves out the player, so the caster is never a target; entities arriving
     * later are not added.
     */
    public ray(Player player, int range) {
        this.player = player;
        this.range = range;
        entitySet = new HashSet<>(player.getNearbyEntities(range, range, range));
    }

    public Set<Entity> getTargetsOnRay() {

        Location startLoc = player.getEyeLocation();
        // add modifies and returns the new eye Location, placing the start one step ahead and
        // 0.005 lower, the same as getEndOfRay's first step.
        startLoc = startLoc.add(startLoc.getDirection().getX(), startLoc.getDirection().getY() - 0.005, startLoc.getDirection().getZ());

        startX = startLoc.getX();
        startY = startLoc.getY();
        startZ = startLoc.getZ();

        Location endLoc = getEndOfRay(player);

        endX = endLoc.getX();
        endY = endLoc.getY();
        endZ = endLoc.getZ();

        removeAllNonColliding();

        return entitySet;
    }

    /**
     * Each step adds the same vector, because the direction depends only on yaw and pitch. For
     * example, with range 10 and level aim, the end lies about ten blocks out and 0.05 lower. When
     * a step lands in a solid block, that point is returned.
     */
    private Location getEndOfRay(Player p) {
        Location loc = p.getEyeLocation();

        for (int i = 0; i < range; i++) {
            loc = loc.add(loc.getDirection().getX(), loc.getDirection().getY() - 0.005, loc.getDirection().getZ());
            if (loc.getBlock().getType().isSolid()) {
                return loc;
            }
        }
        return loc;
    }

    private void removeNonCollidingAlongXZPlane() {
        Iterator<Entity> entityIterator = entitySet.iterator();

        while (entityIterator.hasNext()) {
            BoundingBox aabb = entityIterator.next().getBoundingBox();

            double rectX = aabb.getMinX();
            double rectXLength = aabb.getMaxX() - rectX;
            double rectZ = aabb.getMinZ();
            double rectZLength = aabb.getMaxZ() - rectZ;

            Rectangle2D.Double entityRectangle = new Rectangle2D.Double(rectX, rectZ, rectXLength, rectZLength);

            boolean collided = entityRectangle.intersectsLine(startX, startZ, endX, endZ);

            if (!collided) {
                entityIterator.remove();
            }
        }
    }

    private void removeNonCollidingAlongXYPlane() {
        Iterator<Entity> entityIterator = entitySet.iterator();

        while (entityIterator.hasNext()) {
            BoundingBox aabb = entityIterator.next().getBoundingBox();

            double rectX = aabb.getMinX();
            double rectXLength = aabb.getMaxX() - rectX;
            double rectY = aabb.getMinY();
            double rectYLength = aabb.getMaxY() - rectY;

            Rectangle2D.Double entityRectangle = new Rectangle2D.Double(rectX, rectY, rectXLength, rectYLength);

            boolean collided = entityRectangle.intersectsLine(startX, startY, endX, endY);

            if (!collided) {
                entityIterator.remove();
            }
        }
    }

    private void removeNonCollidingAlongZYPlane() {
        Iterator<Entity> entityIterator = entitySet.iterator();

        while (entityIterator.hasNext()) {
            BoundingBox aabb = entityIterator.next().getBoundingBox();

            double rectZ = aabb.getMinZ();
            double rectZLength = aabb.getMaxZ() - rectZ;
            double rectY = aabb.getMinY();
            double rectYLength = aabb.getMaxY() - rectY;

            Rectangle2D.Double entityRectangle = new Rectangle2D.Double(rectZ, rectY, rectZLength, rectYLength);

            boolean collided = entityRectangle.intersectsLine(startZ, startY, endZ, endY);

            if (!collided) {
                entityIterator.remove();
            }
        }
    }

    /**
     * Each pass visits only what earlier passes kept, and removal goes through the iterator to
     * avoid a ConcurrentModificationException. An entity stays only if the segment touches its box
     * in all three projections.
     */
    private void removeAllNonColliding() {
        removeNonCollidingAlongXZPlane();
        removeNonCollidingAlongXYPlane();
        removeNonCollidingAlongZYPlane();
    }

}
