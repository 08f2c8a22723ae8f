/*
 * A network message carrying a set of string keys, sent client to server. toBytes writes the count
 * and then each key as a UTF-8 string, and fromBytes reads them back in the same order. On the
 * server, the handler wraps BlockedData.setAll in a task passed to func_152344_a, replacing the
 * sending player's whole list with the received keys.
 */
package forge.blocked.network;

import forge.blocked.state.BlockedData;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client -> Server: send full blocked list for that player.
 */
public class PacketSyncBlockedList implements IMessage {
    private Set<String> keys = new HashSet<>();

    public PacketSyncBlockedList() {}

    public PacketSyncBlockedList(Set<String> keys) {
        // The keys are copied into this message's own set, and a null argument leaves it empty,
        // which setAll treats as clearing the player's list.
        if (keys != null) this.keys.addAll(keys);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The receiving side builds the message with the no-arg constructor, so clearing here only
        // guards against reuse of an instance.
        keys.clear();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            keys.add(ByteBufUtils.readUTF8String(buf));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(keys.size());
        for (String k : keys) {
            ByteBufUtils.writeUTF8String(buf, k);
        }
    }

    public static class Handler implements IMessageHandler<PacketSyncBlockedList, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncBlockedList msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Logical server thread
            player.func_71121_q().func_152344_a(() -> BlockedData.setAll(player, msg.keys));
            // Returning null sends no reply to the client.
            return null;
        }
    }
}
