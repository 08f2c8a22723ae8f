/*
 * Keeps the player's own set of blocked item keys in one static, insertion-ordered set and mirrors
 * it to a pretty-printed JSON file. toggle, isBlocked and the bulk getter and setter all work on
 * that set. load replaces the set from disk, save writes it back, and deleteSave empties both.
 * Every file error is swallowed, so callers never learn of a failure.
 */
package forge.blocked.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import forge.blocked.Blocked;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;

public class ClientBlockedState {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolves to the config directory, then Blocked/client/saves/BlockedClient.json; save creates
     * any missing folders.
     */
    private static final File FILE = new File(new File(new File(new File(Loader.instance().getConfigDir(), Blocked.NAME), "client"), "saves"), "BlockedClient.json");
    private static final Set<String> BLOCKED = new LinkedHashSet<String>();

    public static void load() {
        // Clearing first means a missing, empty or unreadable file leaves the set empty rather
        // than keeping old entries.
        BLOCKED.clear();
        try {
            if (!FILE.exists()) return;
            try (FileReader r = new FileReader(FILE)) {
                Data d = GSON.fromJson(r, Data.class);
                if (d != null && d.blocked != null) BLOCKED.addAll(d.blocked);
            }
        } catch (Exception ignored) {}
    }

    public static void save() {
        try {
            File parent = FILE.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();

            Data d = new Data();
            d.blocked.addAll(BLOCKED);

            try (FileWriter w = new FileWriter(FILE)) {
                GSON.toJson(d, w);
            }
        } catch (Exception ignored) {}
    }

    // Deletes the save file and clears memory immediately
    public static void deleteSave() {
        BLOCKED.clear();
        try {
            if (FILE.exists()) FILE.delete();
        } catch (Exception ignored) {}
    }

    public static void toggle(ItemStack is) {
        String k = key(is);
        // A second toggle on the same stack undoes the first.
        if (BLOCKED.contains(k)) BLOCKED.remove(k);
        else BLOCKED.add(k);
    }

    public static boolean isBlocked(ItemStack is) {
        return BLOCKED.contains(key(is));
    }

    public static Set<String> getBlockedKeys() {
        // Returns a detached HashSet copy, so callers cannot change the state through it, and
        // insertion order is lost.
        return new HashSet<String>(BLOCKED);
    }

    public static void setBlockedKeys(Collection<String> keys) {
        BLOCKED.clear();
        if (keys != null) BLOCKED.addAll(keys);
    }

    private static String key(ItemStack is) {
        // The key is the registry name, a colon and the func_77960_j value; the menu builds keys
        // the same way, so both must stay in step.
        return String.valueOf(is.func_77973_b().getRegistryName()) + ":" + is.func_77960_j();
    }

    private static class Data {
        private Set<String> blocked = new LinkedHashSet<String>();
    }
}
