package spells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test loads the plug-in through plugin.yml into the stand-in server; the caster stands at (0.5, 64, 0.5) looking along +z. */
class SpellsTest {
    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty world; all
     * locations from at() share it, so each entity made here registers in it.
     */
    private final World world = new World();
    private Server server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // Constructing the server makes it the one Bukkit.getServer returns, and loadPlugin must
        // run before any dispatch, since only it declares /spell.
        server = new Server();
        server.loadPlugin();
    }

    private Location at(double x, double y, double z) {
        return new Location(world, x, y, z);
    }

    /** A player allowed the one spell, holding the wand that /spell gave them. */
    private Player wizard(String spell) {
        // spells.give is what lets /spell hand out wands at all; without it the test with only
        // spells.lumos gets none.
        Player player = server.join("Alex", at(0.5, 64, 0.5), "spells.give", "spells." + spell);
        server.dispatchCommand(player, "spell");
        return player;
    }

    private List<String> wandNames(Player player) {
        // Null slots are skipped, so the list holds only the wands actually given, in slot order.
        return Arrays.stream(player.getInventory().getStorageContents()).filter(Objects::nonNull)
                .map(item -> item.getItemMeta().getDisplayName()).toList();
    }

    @Test
    void spellGivesTheLumosWandAndItCastsNightVision() {
        Player player = wizard("lumos");
        // Metas are compared rather than stacks, since the given wand and the template are
        // different objects.
        assertEquals(WandManager.Lumos.getItemMeta(), player.getInventory().getItemInMainHand().getItemMeta());
        server.rightClick(player, null);
        assertTrue(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        // The world records each sound and each effect, and the event fires once for each hand, so
        // two entries mean one cast playing one of each.
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void spellHandsExactlyTheWandsWhosePermissionsAreHeld() {
        Player player = server.join("Alex", at(0.5, 64, 0.5), "spells.give", "spells.alohomora", "spells.reparo", "spells.episkey", "spells.confudo");
        server.dispatchCommand(player, "spell");
        // List equality also fixes the order in which /spell adds the wands.
        assertEquals(List.of("\u00a7bAlohomora", "\u00a78Reparo", "\u00a7eEpiskey", "\u00a79Confudo"), wandNames(player));
    }

    @Test
    void spellGivesNothingWithoutGiveAndSendsANonPlayerTheUsage() {
        Player player = server.join("Alex", at(0.5, 64, 0.5), "spells.lumos");
        server.dispatchCommand(player, "spell");
        assertEquals(List.of(), wandNames(player));
        List<String> received = new ArrayList<>();
        // received::add serves as a CommandSender that is not a player; the server sends the usage
        // because the executor returned false.
        server.dispatchCommand(received::add, "spell");
        assertEquals(List.of("You must be a player!", "/spell"), received);
    }

    @Test
    void aSpellNeedsItsPermissionAndItsOwnWand() {
        Player player = server.join("Alex", at(0.5, 64, 0.5), "spells.lumos");
        // A plain stick goes in first and the Nox wand second; neither may cast Lumos, first with
        // the stick held, then with slot 1 held.
        player.getInventory().addItem(new ItemStack(Material.STICK), WandManager.Nox);
        server.rightClick(player, null);
        player.getInventory().setHeldItemSlot(1);
        server.rightClick(player, null);
        assertFalse(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        // The real Lumos wand without spells.lumos must not cast either.
        Player unpermitted = server.join("Sam", at(0.5, 64, 0.5), "spells.nox");
        unpermitted.getInventory().addItem(WandManager.Lumos);
        server.rightClick(unpermitted, null);
        assertFalse(unpermitted.hasPotionEffect(PotionEffectType.NIGHT_VISION));
    }

    @Test
    void noxRemovesNightVision() {
        Player player = wizard("nox");
        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100, 1));
        server.rightClick(player, null);
        assertFalse(player.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void rayReturnsOnlyTheEntitiesItsLineCrossesBeforeASolidBlock() {
        Player player = server.join("Alex", at(0.5, 64, 0.5));
        // The caster's eye is at 64 + 1.62 = 65.62, in block row y 65; stone at (0, 65, 9) lies on
        // that line between z 5.5 and z 12.5, and (5.5, 64, 5.5) is off to the side, so only the
        // mob at z 5.5 is expected and the caster itself is absent.
        LivingEntity onLine = new LivingEntity(at(0.5, 64, 5.5));
        new LivingEntity(at(5.5, 64, 5.5));
        new LivingEntity(at(0.5, 64, 12.5));
        world.getBlockAt(0, 65, 9).setType(Material.STONE);
        assertEquals(List.of(onLine), List.copyOf(new ray(player, 30).getTargetsOnRay()));
    }

    @Test
    void confudoConfusesTheNearerOfTwoMobsOnTheLine() {
        // Both mobs lie on the +z line, 5 and 10 from the caster's feet, so the nearest-wins
        // choice picks the first.
        LivingEntity nearer = new LivingEntity(at(0.5, 64, 5.5));
        LivingEntity farther = new LivingEntity(at(0.5, 64, 10.5));
        server.rightClick(wizard("confudo"), null);
        assertEquals(List.of(new PotionEffect(PotionEffectType.CONFUSION, 300, 1)), List.copyOf(nearer.getActivePotionEffects()));
        assertFalse(farther.hasPotionEffect(PotionEffectType.CONFUSION));
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void incendioSetsFireAboveTheBlockLookedAt() {
        // The stone sits in the eye row at z 5, so the fire is expected in the block above it, (0,
        // 66, 5).
        world.getBlockAt(0, 65, 5).setType(Material.STONE);
        server.rightClick(wizard("incendio"), null);
        assertEquals(Material.FIRE, world.getBlockAt(0, 66, 5).getType());
    }

    @Test
    void araniaExumaiRemovesTheSpiderOnTheLine() {
        // The plain mob stands nearer on the same line, so the spell must pass over it and remove
        // only the spider.
        LivingEntity mob = new LivingEntity(at(0.5, 64, 3.5));
        Spider spider = new Spider(at(0.5, 65, 8.5));
        server.rightClick(wizard("araniaexumai"), null);
        assertTrue(world.getEntities().contains(mob));
        assertFalse(world.getEntities().contains(spider));
    }

    @Test
    void avadaKedavraKillsTheMobOnTheLine() {
        LivingEntity mob = new LivingEntity(at(0.5, 64, 5.5));
        server.rightClick(wizard("avadakedavra"), null);
        // Health 0 is what the stub counts as dead.
        assertEquals(0, mob.getHealth());
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void arrestoMomentumSlowsLivingEntitiesWithin100() {
        // Both mobs lie along +x, off the line of sight, at 50 and 150, so the effect is by
        // distance, not by aim.
        LivingEntity near = new LivingEntity(at(50.5, 64, 0.5));
        LivingEntity far = new LivingEntity(at(150.5, 64, 0.5));
        server.rightClick(wizard("arrestomomentum"), null);
        assertEquals(List.of(new PotionEffect(PotionEffectType.SLOW, 200, 4)), List.copyOf(near.getActivePotionEffects()));
        assertFalse(far.hasPotionEffect(PotionEffectType.SLOW));
    }

    @Test
    void bombardaMaximaStrikesThenExplodesOnceTenTicksLater() {
        world.getBlockAt(0, 65, 5).setType(Material.STONE);
        Player player = wizard("bombardamaxima");
        server.rightClick(player, null);
        assertTrue(player.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
        // After 9 ticks only the lightning is recorded; the tenth tick adds a single explosion in
        // the block above the stone, with power 5.
        server.getScheduler().advance(9);
        assertEquals(List.of("LIGHTNING"), world.getHappenings().stream().map(World.Happening::what).toList());
        server.getScheduler().advance(1);
        assertEquals(List.of("LIGHTNING", "EXPLOSION"), world.getHappenings().stream().map(World.Happening::what).toList());
        World.Happening explosion = world.getHappenings().get(1);
        assertEquals(world.getBlockAt(0, 66, 5), explosion.where().getBlock());
        assertEquals(5, explosion.power());
    }

    @Test
    void alohomoraPutsATorchUnderAnIronDoorFor60TicksOnly() {
        // Only the door at x 0 has stone three blocks below it that must turn into a torch; the
        // same stone at x 4, under no door, stays.
        world.getBlockAt(0, 64, 3).setType(Material.IRON_DOOR);
        world.getBlockAt(0, 61, 3).setType(Material.STONE);
        world.getBlockAt(4, 61, 3).setType(Material.STONE);
        Player player = wizard("alohomora");
        server.rightClick(player, world.getBlockAt(0, 64, 3));
        server.rightClick(player, world.getBlockAt(4, 64, 3));
        assertEquals(Material.REDSTONE_TORCH, world.getBlockAt(0, 61, 3).getType());
        assertEquals(Material.STONE, world.getBlockAt(4, 61, 3).getType());
        // At tick 59 the torch is still there and at tick 60 the stone is back, so it lasts
        // exactly 60 ticks.
        server.getScheduler().advance(59);
        assertEquals(Material.REDSTONE_TORCH, world.getBlockAt(0, 61, 3).getType());
        server.getScheduler().advance(1);
        assertEquals(Material.STONE, world.getBlockAt(0, 61, 3).getType());
    }

    @Test
    void tarnumhangHidesTheWearerAndGivesTheCloakBack() {
        Player player = server.join("Alex", at(0.5, 64, 0.5), "spells.tarnumhang");
        // The sneak event fires before sneaking toggles, so the first sneak sees Alex not
        // sneaking: invisibility on, cloak taken off.
        player.getInventory().setChestplate(WandManager.Tarnumhang);
        server.sneak(player);
        assertTrue(player.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertNull(player.getInventory().getChestplate());
        // Sam is already invisible and wears no cloak; sneaking must leave both as they are.
        Player other = server.join("Sam", at(5.5, 64, 0.5), "spells.tarnumhang");
        other.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 1));
        server.sneak(other);
        assertTrue(other.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertNull(other.getInventory().getChestplate());
        // Alex is now sneaking, so this sneak ends the spell: invisibility goes, the cloak comes
        // back, and the leather chestplate is dropped.
        player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
        server.sneak(player);
        assertFalse(player.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertEquals(WandManager.Tarnumhang.getItemMeta(), player.getInventory().getChestplate().getItemMeta());
        // Entities are Alex at 0, Sam at 1 and the dropped item at 2, because dropping makes a new
        // Item that joins the world.
        Item dropped = (Item) world.getEntities().get(2);
        assertFalse(dropped.getItemStack().hasItemMeta());
    }

    @Test
    void invFullOnlyWhenNoStorageSlotIsEmpty() {
        Player player = server.join("Alex", at(0.5, 64, 0.5));
        // After 35 stones invFull is false and after the 36th it is true, pinning the boundary at
        // the last empty storage slot.
        for (int slot = 0; slot < 35; slot++) {
            player.getInventory().addItem(new ItemStack(Material.STONE));
        }
        assertFalse(new SpellTarnumhang().invFull(player));
        player.getInventory().addItem(new ItemStack(Material.STONE));
        assertTrue(new SpellTarnumhang().invFull(player));
    }

    @Test
    void accioBringsItemsWithin30ToTheCaster() {
        // Drops land exactly at the given spots, 20 and 40 from the caster, so only the nearer
        // falls within range 30.
        Item near = world.dropItemNaturally(at(0.5, 64, 20.5), new ItemStack(Material.STONE));
        Item far = world.dropItemNaturally(at(0.5, 64, 40.5), new ItemStack(Material.STONE));
        Player player = wizard("accio");
        server.rightClick(player, null);
        // The near item ends on the caster with pickup delay 0 instead of the default 10; the far
        // one stays at 40.
        assertEquals(0, near.getLocation().distance(player.getLocation()));
        assertEquals(0, near.getPickupDelay());
        assertEquals(40, far.getLocation().distance(player.getLocation()));
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void wingardiumLeviosaLevitatesTheMobOnTheLine() {
        LivingEntity mob = new LivingEntity(at(0.5, 64, 10.5));
        server.rightClick(wizard("wingardiumleviosa"), null);
        // The mob 10 blocks ahead gets levitation for 300 ticks at amplifier 1.
        assertEquals(List.of(new PotionEffect(PotionEffectType.LEVITATION, 300, 1)), List.copyOf(mob.getActivePotionEffects()));
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void reparoWithItsPermissionAloneRepairsTheOffHandItem() {
        Player player = wizard("reparo");
        ItemStack armour = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemMeta meta = armour.getItemMeta();
        // Damage 30 on the off-hand armour must go back to 0.
        meta.setDamage(30);
        armour.setItemMeta(meta);
        player.getInventory().setItemInOffHand(armour);
        server.rightClick(player, null);
        assertEquals(0, player.getInventory().getItemInOffHand().getItemMeta().getDamage());
        assertEquals(2, world.getHappenings().size());
    }

    @Test
    void episkeyHealsThePlayerLookedAtOrTheSneakingCaster() {
        // Sam stands on the line at z 5.5 with health 5, so the first cast heals Sam to 20; the
        // caster, sneaking for the second cast, heals itself, and two casts give 4 happenings.
        Player target = server.join("Sam", at(0.5, 64, 5.5));
        target.setHealth(5);
        Player caster = wizard("episkey");
        server.rightClick(caster, null);
        assertEquals(20, target.getHealth());
        caster.setHealth(5);
        caster.setSneaking(true);
        server.rightClick(caster, null);
        assertEquals(20, caster.getHealth());
        assertEquals(4, world.getHappenings().size());
    }
}
