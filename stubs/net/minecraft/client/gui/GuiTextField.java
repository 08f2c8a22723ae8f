// Stand-in for Minecraft's text field: typed characters and Backspace edit its text; prints itself when drawn.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final int x, y, width, height;
    private String text = "";
    private boolean focused;
    private boolean canLoseFocus = true;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public void func_146205_d(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146194_f() {
        System.out.println("text field \"" + text + "\" at " + x + "," + y);
    }

    // A click elsewhere takes the focus only from a field that can lose it.
    public boolean func_146192_a(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (canLoseFocus) focused = inside;
        return focused && inside && button == 0;
    }

    // Returns whether the field took the key.
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        if (typedChar < ' ' || typedChar == 127) return false;
        text += typedChar;
        return true;
    }

    // Blinks the cursor, which the stand-in does not draw.
    public void func_146178_a() {}
}
