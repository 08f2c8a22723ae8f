// Stand-in for Minecraft's Gui drawing: prints each rectangle and string.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        System.out.printf("rect %d,%d %d,%d %08X%n", left, top, right, bottom, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        System.out.println("text \"" + text + "\" centred at " + x + "," + y);
    }
}
