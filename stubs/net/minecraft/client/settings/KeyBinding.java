// Stand-in for Minecraft's key binding: counts presses of its key until they are read.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    // onTick: a press of keyCode reaches the registered bindings of that key.
    public static void func_74507_a(int keyCode) {
        for (KeyBinding k : REGISTERED) {
            if (k.keyCode == keyCode) k.pressTime++;
        }
    }

    // isPressed: takes one press.
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
