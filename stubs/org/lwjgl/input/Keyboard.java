// Stand-in for LWJGL's keyboard: the host sets the current event.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_B = 48;
    private static int key;
    private static char character;

    public static void event(int eventKey, char eventCharacter) {
        key = eventKey;
        character = eventCharacter;
    }

    public static int getEventKey() {
        return key;
    }

    public static char getEventCharacter() {
        return character;
    }
}
