// Stand-in for a Minecraft server hosting Bukkit plug-ins, not the real one: it loads the plug-in
// named in plugin.yml and delivers what a player does (joining, commands, right-clicks, sneaking).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();

    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Reads plugin.yml from the classpath, declares its commands, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((name, command) -> commands.put(name, new Command(name, String.valueOf(command.get("usage")))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, Location at, String... permissions) {
        return new Player(name, at, permissions);
    }

    /** Runs the command's executor; when it returns false the sender is sent the command's usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            return false;
        }
        if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // Sends the usage as is, "null" when plugin.yml gives none; Bukkit then uses "/" and
            // the name, and replaces <command> with the label.
            sender.sendMessage(command.getUsage());
        }
        return true;
    }

    /** A right-click fires the interact event once for each hand, as a server does. */
    public void rightClick(Player player, Block clicked) {
        Action action = clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            pluginManager.callEvent(new PlayerInteractEvent(player, action, clicked, hand));
        }
    }

    /** The event is fired before the player's sneaking state changes. */
    public void sneak(Player player) {
        pluginManager.callEvent(new PlayerToggleSneakEvent(player));
        player.setSneaking(!player.isSneaking());
    }
}
