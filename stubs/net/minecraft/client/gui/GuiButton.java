// Stand-in for Minecraft's button: prints itself when drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        System.out.println("button \"" + field_146126_j + "\" at " + field_146128_h + "," + field_146129_i
                + " " + field_146120_f + "x" + field_146121_g);
    }

    // Whether a click there presses this button.
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // Unlike Minecraft, which also requires the button to be enabled and visible, this stub
        // checks only the bounds.
        return mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
