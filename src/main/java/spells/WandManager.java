/*
 * Builds fourteen display items for a spell system and keeps each one in a public static field for
 * other code to read. init calls one private builder per item. Each builder creates a fresh stack,
 * fills a copy of its meta with a formatted name, lore lines and a hidden enchantment, then writes
 * the meta back before storing the stack. Thirteen items are sticks, and one is a leather
 * chestplate that is also made unbreakable. The fields stay null until init has run, so it must be
 * called before any of them is read.
 */
package spells;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandManager {

    /**
     * Each field holds one shared ItemStack instance. Any code that changes one of them, such as
     * its amount or meta, changes it for every later reader too, so the template stays unchanged
     * only if callers work on a copy.
     */
    public static ItemStack Lumos;
    public static ItemStack Nox;
    public static ItemStack Arresto_Momentum;
    public static ItemStack Bombarda_Maxima;
    public static ItemStack Alohomora;
    public static ItemStack Incendio;
    public static ItemStack Avada_Kedavra;
    public static ItemStack Arania_Exumai;
    public static ItemStack Tarnumhang;
    public static ItemStack Accio;
    public static ItemStack Wingardium_Leviosa;
    public static ItemStack Reparo;
    public static ItemStack Episkey;
    public static ItemStack Confudo;

    /**
     * Fills every field by calling its builder. The builders share no state, so their order has no
     * effect; accio runs before tarnumhang here, unlike the field order. Calling init again
     * replaces every field with new instances and leaves old references held elsewhere as they
     * were.
     */
    public static void init() {
        lumos();
        nox();
        arrestoMomentum();
        bombardaMaxima();
        alohomora();
        incendio();
        avadaKedavra();
        araniaExumai();
        accio();
        tarnumhang();
        wingardiumLeviosa();
        reparo();
        episkey();
        confudo();
    }

    /**
     * Shows the pattern every builder repeats. The name and each lore line start with section-sign
     * formatting codes, which Minecraft clients render as color and style. The first lore line is
     * shared by all stick items, and the following line describes the spell.
     */
    private static void lumos() {
        ItemStack item = new ItemStack(Material.STICK);
        // Bukkit hands back a copy of the meta, so the edits below reach the stack only through
        // the setItemMeta call at the end of the method.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a76Lumos");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oim Dunkeln zu sehen");
        meta.setLore(lore);

        // Any enchantment makes the client draw the enchanted glint, and HIDE_ENCHANTS keeps the
        // enchantment line out of the tooltip, so the item glows without listing it. The false
        // argument keeps the level within the enchantment's normal maximum, and level 1 lies
        // inside it.
        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        // Without this write-back, the stack would keep its default name and no lore.
        item.setItemMeta(meta);
        Lumos = item;
    }

    /**
     * Built the same way as lumos with a different name and lore. The second lore line switches
     * color code partway, so the spell name in it is shown in a different color from the rest of
     * the line.
     */
    private static void nox() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a78Nox");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a76\u00a7oLumos \u00a77r\u00fcckg\u00e4ngig zu machen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Nox = item;
    }

    private static void arrestoMomentum() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a7dArresto Momentum");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oGegner in der n\u00e4he langsamer zu machen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Arresto_Momentum = item;
    }

    private static void bombardaMaxima() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a74Bombarda Maxima");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oeine gro\u00dfe Explosion zu beschw\u00f6ren");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Bombarda_Maxima = item;
    }

    private static void alohomora() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a7bAlohomora");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7overschl\u00fcsselte T\u00fcren zu \u00f6ffnen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Alohomora = item;
    }

    private static void incendio() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a7cIncendio");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oalles zu entflammen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Incendio = item;
    }

    private static void avadaKedavra() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a78Avada Kedavra");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7ojede kreatur zu t\u00f6ten");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Avada_Kedavra = item;
    }

    private static void araniaExumai() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a72Arania Exumai");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7ospinnen jeglicher art zu t\u00f6ten");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Arania_Exumai = item;
    }

    /**
     * Differs from the wands in its material, in its own first lore line instead of the line
     * shared by the sticks, and in being made unbreakable.
     */
    private static void tarnumhang() {
        ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a79Tarnumhang");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Umhang erlaubt dir");
        lore.add("\u00a77\u00a7oUnsichtbar zu werden");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // Unbreakable stops the chestplate from losing durability while it is worn.
        meta.setUnbreakable(true);

        item.setItemMeta(meta);
        Tarnumhang = item;
    }

    private static void accio() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a76Accio");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oItems in der Umgebung aufzuheben");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Accio = item;
    }

    private static void wingardiumLeviosa() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a75Wingardium Leviosa");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7oEntities schweben zu lassen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Wingardium_Leviosa = item;

    }

    /**
     * The only builder with three lore lines; its description is spread over two lines after the
     * shared first line.
     */
    private static void reparo() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a78Reparo");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a7o\u00a77das Item in deiner OffHand");
        lore.add("\u00a7o\u00a77zu reparieren");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Reparo = item;
    }

    private static void episkey() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a7eEpiskey");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7odich oder andere zu heilen");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Episkey = item;

    }

    /**
     * Last builder that init calls. A repeated init replaces Confudo with a new stack, just as it
     * does for the others.
     */
    private static void confudo() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a79Confudo");
        List<String> lore =  new ArrayList<String>();
        lore.add("\u00a77\u00a7oDieser Zauberstab erlaubt dir");
        lore.add("\u00a77\u00a7odeine Feinde zu verwirren");
        meta.setLore(lore);

        meta.addEnchant(Enchantment.LUCK, 1, false);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(meta);
        Confudo = item;
    }

}
