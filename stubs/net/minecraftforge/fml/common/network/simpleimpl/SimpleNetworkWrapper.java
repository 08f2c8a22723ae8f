// Stand-in for Forge's simple channel: encodes each message, decodes it on the server and runs its handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<?>> messages = new HashMap<>();
    private final Map<Integer, Class<?>> serverHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        discriminators.put(message, discriminator);
        messages.put(discriminator, message);
        if (side == Side.SERVER) serverHandlers.put(discriminator, handler);
    }

    @SuppressWarnings("unchecked")
    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        try {
            // What the server reads off the wire.
            int discriminator = buf.readByte();
            IMessage received = (IMessage) messages.get(discriminator).newInstance();
            received.fromBytes(buf);
            System.out.println("server got " + received.getClass().getSimpleName() + " on " + name);
            IMessageHandler<IMessage, IMessage> handler = (IMessageHandler<IMessage, IMessage>) serverHandlers.get(discriminator).newInstance();
            // The handler's reply is dropped, whereas Forge sends it back to the sender.
            handler.onMessage(received, new MessageContext(NetworkRegistry.INSTANCE.connection));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
