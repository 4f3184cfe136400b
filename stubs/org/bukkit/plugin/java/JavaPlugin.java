// Stand-in for the Bukkit API, not the real one: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server getServer() {
        return Bukkit.getServer();
    }

    /** Null for a command that plugin.yml does not declare. */
    public Command getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
