// Stand-in for the game client with its integrated server: loads one mod, then runs commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
    // One player, with the same UUID on the client and the server.
    private static final UUID PLAYER = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));

    /**
     * Unlike Minecraft's entry point, which parses launch options and opens the game, this stub
     * takes a mod class name and runs commands from standard input.
     */
    public static void main(String[] args) throws Exception {
        EntityPlayerMP serverPlayer = new EntityPlayerMP(PLAYER, new WorldServer());
        NetworkRegistry.INSTANCE.connection = new NetHandlerPlayServer(serverPlayer);
        Loader.instance().loadMod(args[0]);

        Minecraft mc = Minecraft.func_71410_x();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] a = line.trim().split(" ", 4);
            try {
                switch (a[0]) {
                    case "item":
                        Item item = new Item(a[1], Integer.parseInt(a[2]), a[3]);
                        Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
                        break;
                    case "join":
                        mc.field_71439_g = new EntityPlayer(PLAYER);
                        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mc.field_71439_g));
                        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(serverPlayer));
                        break;
                    case "key":
                        Keyboard.event(Integer.parseInt(a[1]), '\0');
                        if (mc.field_71462_r != null) {
                            mc.field_71462_r.func_146282_l();
                        } else {
                            KeyBinding.func_74507_a(Keyboard.getEventKey());
                            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                        }
                        break;
                    case "type":
                        for (char c : line.substring(Math.min(5, line.length())).toCharArray()) {
                            Keyboard.event(0, c);
                            if (mc.field_71462_r != null) mc.field_71462_r.func_146282_l();
                        }
                        break;
                    case "click":
                        Mouse.event(Integer.parseInt(a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0, 0);
                        if (mc.field_71462_r != null) mc.field_71462_r.func_146274_d();
                        break;
                    case "wheel":
                        Mouse.event(Mouse.getEventX(), Mouse.getEventY(), -1, Integer.parseInt(a[1]));
                        if (mc.field_71462_r != null) mc.field_71462_r.func_146274_d();
                        break;
                    case "draw":
                        if (mc.field_71462_r != null) {
                            mc.field_71462_r.func_73863_a(a.length > 2 ? Integer.parseInt(a[1]) : -1, a.length > 2 ? Integer.parseInt(a[2]) : -1, 0);
                        }
                        break;
                    case "pickup":
                        Item picked = Item.field_150901_e.func_82594_a(new ResourceLocation(a[1]));
                        ItemStack stack = new ItemStack(picked, 1, a.length > 2 ? Integer.parseInt(a[2]) : 0);
                        boolean refused = MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(serverPlayer, new EntityItem(stack)));
                        System.out.println(refused ? "refused" : "picked up");
                        break;
                    default:
                        System.out.println("unknown command: " + a[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
