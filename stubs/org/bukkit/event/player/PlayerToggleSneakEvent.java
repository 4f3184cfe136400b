// Stand-in for the Bukkit API, not the real one: fired before the player's sneaking state changes.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's isSneaking and cancelling.
 */
public class PlayerToggleSneakEvent {
    private final Player player;

    public PlayerToggleSneakEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
