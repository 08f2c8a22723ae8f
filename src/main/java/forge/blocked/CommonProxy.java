/*
 * Shared startup step: loads the blocked-item configuration, then registers a new BlockedData
 * instance on the Forge event bus.
 */
package forge.blocked;

import forge.blocked.config.BlockedConfig;
import forge.blocked.state.BlockedData;

import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
    public void init() {
        BlockedConfig.load();
        MinecraftForge.EVENT_BUS.register(new BlockedData());
    }
}
