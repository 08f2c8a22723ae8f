/*
 * A network message carrying one item stack. Its server handler passes BlockedData.toggle for the
 * sending player to func_152344_a, flipping that stack's key in the player's session list.
 */
package forge.blocked.network;

import forge.blocked.state.BlockedData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketToggleBlocked implements IMessage {
    /**
     * Starts as ItemStack.field_190927_a rather than null, so a message built by the no-arg
     * constructor holds a stack before fromBytes fills it.
     */
    private ItemStack stack = ItemStack.field_190927_a;

    public PacketToggleBlocked() {}

    public PacketToggleBlocked(ItemStack stack) {
        this.stack = stack.func_77946_l();
        // Only the item and func_77960_j value feed BlockedData.key, so setting 1 here never
        // changes which key gets toggled.
        this.stack.func_190920_e(1);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.stack = ByteBufUtils.readItemStack(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, stack);
    }

    public static class Handler implements IMessageHandler<PacketToggleBlocked, IMessage> {
        @Override
        public IMessage onMessage(PacketToggleBlocked msg, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            // Server only
            player.func_71121_q().func_152344_a(() -> BlockedData.toggle(player, msg.stack));

            return null;
        }
    }
}
