// Stand-in for Forge's ByteBufUtils: strings as UTF-8, stacks as registry name, meta and count.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf buf, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The length is written as a four-byte int, whereas Forge writes it as a varint.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Forge writes the numeric item id, then the count and damage as short, byte and short, plus
     * the tag; this stub writes the name, meta and count.
     */
    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        // An empty stack is written as an empty name.
        writeUTF8String(buf, stack.func_190926_b() ? "" : String.valueOf(Item.field_150901_e.func_177774_c(stack.func_77973_b())));
        buf.writeInt(stack.func_77960_j());
        buf.writeInt(stack.func_190916_E());
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        String name = readUTF8String(buf);
        int meta = buf.readInt();
        int count = buf.readInt();
        if (name.isEmpty()) return ItemStack.field_190927_a;
        return new ItemStack(Item.field_150901_e.func_82594_a(new ResourceLocation(name)), count, meta);
    }
}
