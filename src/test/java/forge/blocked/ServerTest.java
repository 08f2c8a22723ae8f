/*
 * The mod is loaded in this JVM with the forced lists in place. Each packet arrives at the server
 * as coming from PLAYER, through the connection built around that player, and each pickup event is
 * posted straight onto the event bus. OTHER never sends anything, which shows that each player's
 * list is kept apart. Lists and config live in static state shared by all tests, so each test
 * starts by clearing PLAYER's list, and the test that changes the config puts FORCED back.
 */
package forge.blocked;

import forge.blocked.config.BlockedConfig;
import forge.blocked.network.PacketSyncBlockedList;
import forge.blocked.network.PacketToggleBlocked;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 2 and 3 and the server side of both packets: the mod loaded by the host's Loader, packets
 * sent from the local player through the channel, pickups posted on the event bus.
 */
public class ServerTest {
    private static final File CONFIG = new File("config/Blocked/Blocked.json");
    private static final String FORCED = "{\"forceBlocked\": [\"test:wool\", \"test:gem:1\"], \"forceCantBlock\": [\"test:wool:14\"]}";
    private static final EntityPlayerMP PLAYER = new EntityPlayerMP(UUID.randomUUID(), new WorldServer());
    private static final EntityPlayerMP OTHER = new EntityPlayerMP(UUID.randomUUID(), new WorldServer());

    @BeforeClass
    public static void loadMod() throws Exception {
        loadConfig(FORCED);
        // Packets sent through Blocked.NETWORK reach the server as sent by PLAYER.
        NetworkRegistry.INSTANCE.connection = new NetHandlerPlayServer(PLAYER);
        Loader.instance().loadMod("forge.blocked.Blocked");
        for (String name : new String[] {"test:wool", "test:gem"}) {
            // Each item has 16 variants and a display name the same as its id.
            Item item = new Item(name, 16, name);
            Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        }
    }

    @Before
    public void clearList() {
        // An empty sync clears whatever PLAYER's list kept from an earlier test.
        sync();
    }

    @Test
    public void pickupIsRefusedForTheVariantsThatPlayerToggled() {
        toggle("test:gem", 2);
        assertTrue(refused(PLAYER, "test:gem", 2));
        assertFalse(refused(PLAYER, "test:gem", 3));
        assertFalse(refused(OTHER, "test:gem", 2));

        // A second toggle of the same variant removes it again.
        toggle("test:gem", 2);
        assertFalse(refused(PLAYER, "test:gem", 2));
    }

    @Test
    public void syncReplacesTheWholeListAndAnEmptyOneClearsIt() {
        toggle("test:gem", 2);
        // The sync replaces the list rather than adding to it, so gem:2 is no longer refused.
        sync("test:gem:3", "test:gem:4");
        assertFalse(refused(PLAYER, "test:gem", 2));
        assertTrue(refused(PLAYER, "test:gem", 3));
        assertTrue(refused(PLAYER, "test:gem", 4));

        sync();
        assertFalse(refused(PLAYER, "test:gem", 3));
    }

    @Test
    public void forceBlockedMatchesItemOrVariantAndForceCantBlockWinsOverBoth() {
        // "test:wool", with no variant, blocks every wool variant; "test:gem:1" blocks gem variant
        // 1 only, and it does so for OTHER too.
        assertTrue(refused(PLAYER, "test:wool", 3));
        assertTrue(refused(OTHER, "test:gem", 1));
        assertFalse(refused(PLAYER, "test:gem", 0));
        // forceCantBlock for wool:14 wins over the item-wide forceBlocked entry. Below, it also
        // wins over PLAYER's own synced list.
        assertFalse(refused(PLAYER, "test:wool", 14));

        sync("test:wool:14");
        assertFalse(refused(PLAYER, "test:wool", 14));
    }

    @Test
    public void toggleIgnoresForcedVariants() throws Exception {
        toggle("test:wool", 14);
        toggle("test:gem", 1);
        // Once the admin lifts the forced lists, the player's own list shows what was kept.
        loadConfig("{}");
        try {
            assertFalse(refused(PLAYER, "test:wool", 14));
            assertFalse(refused(PLAYER, "test:gem", 1));
        } finally {
            // The config is shared, so FORCED is restored even when an assertion fails.
            loadConfig(FORCED);
        }
    }

    private static void loadConfig(String json) throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), json.getBytes(StandardCharsets.UTF_8));
        BlockedConfig.load();
    }

    private static ItemStack stack(String name, int meta) {
        return new ItemStack(Item.field_150901_e.func_82594_a(new ResourceLocation(name)), 1, meta);
    }

    private static void toggle(String name, int meta) {
        Blocked.NETWORK.sendToServer(new PacketToggleBlocked(stack(name, meta)));
    }

    private static void sync(String... keys) {
        Blocked.NETWORK.sendToServer(new PacketSyncBlockedList(new HashSet<>(Arrays.asList(keys))));
    }

    private static boolean refused(EntityPlayerMP player, String name, int meta) {
        // post returns true when a handler cancelled the pickup, which counts as refused.
        return MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, new EntityItem(stack(name, meta))));
    }
}
