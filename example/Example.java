// Does the host's part with the stand-in server in stubs/: loads the plug-in through plugin.yml,
// lets a player join, runs /spell for them and right-clicks the Lumos wand.
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        server.loadPlugin();
        // spells.give lets /spell hand out wands; spells.lumos picks the Lumos wand.
        Player player = server.join("Alex", new Location(new World(), 0.5, 64, 0.5), "spells.give", "spells.lumos");
        server.dispatchCommand(player, "spell");
        // Null means a click in the air; this Server fires the interact event once per hand, so
        // the Lumos wand gets two events.
        server.rightClick(player, null);
        for (ItemStack item : player.getInventory().getStorageContents()) {
            if (item != null) {
                System.out.println("holds: " + item);
            }
        }
        System.out.println("effects: " + player.getActivePotionEffects());
    }
}
