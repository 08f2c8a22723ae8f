// Stand-in for LWJGL's mouse: the host sets the current event, in GUI coordinates.
package org.lwjgl.input;

public class Mouse {
    private static int x, y, button = -1, dWheel;

    public static void event(int eventX, int eventY, int eventButton, int eventDWheel) {
        x = eventX;
        y = eventY;
        button = eventButton;
        dWheel = eventDWheel;
    }

    public static int getEventX() {
        return x;
    }

    public static int getEventY() {
        return y;
    }

    // -1 when the event is no button press.
    public static int getEventButton() {
        return button;
    }

    public static int getEventDWheel() {
        return dWheel;
    }
}
