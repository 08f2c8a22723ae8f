// Stand-in for Minecraft's item renderer: prints each item it draws.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public void func_180450_b(ItemStack stack, int x, int y) {
        System.out.println("item " + Item.field_150901_e.func_177774_c(stack.func_77973_b()) + ":" + stack.func_77960_j()
                + " \"" + stack.func_82833_r() + "\" at " + x + "," + y);
    }

    // The overlay text, when there is one.
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
        if (text != null && !text.isEmpty()) System.out.println("overlay \"" + text + "\" at " + x + "," + y);
    }
}
