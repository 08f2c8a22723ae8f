/*
 * Holds the menu's sort mode in a static field for the session, starting at alphabetical; null is
 * ignored.
 */
package forge.blocked.client;

public class ClientBlockedSettings {
    private static GuiBlockedMenu.SortMode sortMode = GuiBlockedMenu.SortMode.ALPHABETICAL;

    public static GuiBlockedMenu.SortMode getSortMode() {
        return sortMode;
    }

    public static void setSortMode(GuiBlockedMenu.SortMode mode) {
        if (mode != null) sortMode = mode;
    }
}
