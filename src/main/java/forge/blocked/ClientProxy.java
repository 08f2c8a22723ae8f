package forge.blocked;

import forge.blocked.client.ClientBlockedState;
import forge.blocked.client.GuiBlockedMenu;
import forge.blocked.network.PacketSyncBlockedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {
    private final KeyBinding openMenu = new KeyBinding("Open Blocked Menu", Keyboard.KEY_B, "Blocked");

    @Override
    public void init() {
        super.init();
        // The saved list is read once, before the menu or the join sync need it.
        ClientBlockedState.load();
        ClientRegistry.registerKeyBinding(openMenu);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        // Never opened over another screen.
        if (openMenu.func_151468_f() && mc.field_71462_r == null) {
            mc.func_147108_a(new GuiBlockedMenu());
        }
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent e) {
        // Only the local player: after a restart the server matches the saved file again.
        if (e.getEntity() == Minecraft.func_71410_x().field_71439_g) {
            Blocked.NETWORK.sendToServer(new PacketSyncBlockedList(ClientBlockedState.getBlockedKeys()));
        }
    }
}
