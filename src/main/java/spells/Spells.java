/*
 * Plugin entry point. On enable it calls WandManager.init first, then registers one listener
 * instance for each spell class with the server and binds the Spell executor to the spell command.
 * onDisable does nothing.
 */
package spells;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Spells extends JavaPlugin implements Listener {
    public void onEnable()
    {
        // This runs before any listener is registered or the command is bound, so no handler can
        // run before it.
        WandManager.init();
        getServer().getPluginManager().registerEvents(new SpellLumos(), this);
        getServer().getPluginManager().registerEvents(new SpellIncendio(), this);
        getServer().getPluginManager().registerEvents(new SpellAraniaExumai(), this);
        getServer().getPluginManager().registerEvents(new SpellAvadaKedavra(), this);
        getServer().getPluginManager().registerEvents(new SpellArrestoMomentum(), this);
        // Only the Bombarda Maxima and Alohomora listeners are given the plugin instance.
        getServer().getPluginManager().registerEvents(new SpellBombardaMaxima(this), this);
        getServer().getPluginManager().registerEvents(new SpellAlohomora(this), this);
        getServer().getPluginManager().registerEvents(new SpellTarnumhang(), this);
        getServer().getPluginManager().registerEvents(new SpellAccio(), this);
        getServer().getPluginManager().registerEvents(new SpellWingardiumLeviosa(), this);
        getServer().getPluginManager().registerEvents(new SpellReparo(), this);
        getServer().getPluginManager().registerEvents(new SpellEpiskey(), this);
        getServer().getPluginManager().registerEvents(new SpellConfudo(), this);
        // getCommand returns null for a command missing from plugin.yml, so spell has to be
        // declared there for this line to work.
        getCommand("spell").setExecutor(new Spell());
    }
    public void onDisable()
    {
    }
    
}
