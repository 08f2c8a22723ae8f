/*
 * Mod entry point: during initialization it opens a network channel named after the mod id and
 * registers the toggle and full-list sync messages as handled on the server. Only after that does
 * it hand off to the side-specific proxy. The channel sits in a static field that the client menu
 * sends through.
 */
package forge.blocked;

import forge.blocked.network.PacketSyncBlockedList;
import forge.blocked.network.PacketToggleBlocked;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = Blocked.MODID, name = Blocked.NAME, version = Blocked.VERSION)
public class Blocked {
    public static final String MODID = "blocked";
    public static final String NAME = "Blocked";
    public static final String VERSION = "Blocked-1.12.2-1.1";

    /**
     * Forge fills this with the client or server class named here, depending on the side running.
     */
    @SidedProxy(clientSide = "forge.blocked.ClientProxy", serverSide = "forge.blocked.CommonProxy")
    public static CommonProxy proxy;

    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // Discriminators 0 and 1 identify each message type on the channel, so they must stay
        // fixed and match on both sides.
        NETWORK.registerMessage(PacketToggleBlocked.Handler.class, PacketToggleBlocked.class, 0, Side.SERVER);
        NETWORK.registerMessage(PacketSyncBlockedList.Handler.class, PacketSyncBlockedList.class, 1, Side.SERVER);

        proxy.init();
    }
}
