// Stand-in for Minecraft's screen: dispatches keys, clicks and drawing, and prints tooltips.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();

    // setWorldAndResolution: as the game does when the screen is opened.
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146296_j = mc.func_175599_af();
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : field_146292_n) b.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
    }

    public void func_146270_b(int tint) {
        System.out.println("background");
    }

    public List<String> func_191927_a(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_82833_r());
        return lines;
    }

    public void func_146283_a(List<String> lines, int x, int y) {
        System.out.println("tooltip at " + x + "," + y + ": " + String.join(" | ", lines));
    }

    protected void func_146284_a(GuiButton button) throws IOException {}

    // A left click presses the button under it.
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton b : field_146292_n) {
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(b);
        }
    }

    // handleMouseInput: a button press becomes a click.
    public void func_146274_d() throws IOException {
        // Minecraft scales the event position to the screen size and flips y before mouseClicked;
        // this stub passes the raw position.
        if (Mouse.getEventButton() != -1) func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
    }

    // handleKeyboardInput
    public void func_146282_l() throws IOException {
        func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    // Escape closes the screen.
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    public void func_73876_c() {}

    public boolean func_73868_f() {
        return true;
    }
}
