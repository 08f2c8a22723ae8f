/*
 * Loads and saves a pretty-printed JSON file of admin overrides in a Blocked folder under the
 * Forge config directory. The file holds two sets of item keys: items that are always blocked and
 * items that can never be blocked. load() replaces the static data from disk, or writes a default
 * file when none exists. The two query methods test a stack against one set by its bare registry
 * name or by that name plus ":" and its func_77960_j value.
 */
package forge.blocked.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;

public class BlockedConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE =
            new File(new File(Loader.instance().getConfigDir(), "Blocked"), "Blocked.json");

    /**
     * Replaced wholesale by load, and starts as empty sets so that queries made before load simply
     * match nothing.
     */
    private static Data data = new Data();

    public static void load() {
        try {
            if (!FILE.exists()) {
                save();
                return;
            }

            try (FileReader r = new FileReader(FILE)) {
                Data d = GSON.fromJson(r, Data.class);
                // An empty file makes fromJson return null, so empty data is used instead.
                data = (d != null) ? d : new Data();
                // A key written as null in the JSON overwrites the default set, so empty sets are
                // restored to keep matches from failing on null.
                if (data.forceBlocked == null) data.forceBlocked = new LinkedHashSet<>();
                if (data.forceCantBlock == null) data.forceCantBlock = new LinkedHashSet<>();
            }
        } catch (Exception e) {
            // An unreadable file is moved aside, not overwritten, so the admin's overrides are not lost.
            File kept = new File(FILE.getParentFile(), "Blocked.json.broken");
            // Any older broken copy is removed first, since renameTo can fail when the target
            // already exists.
            kept.delete();
            boolean moved = FILE.renameTo(kept);
            System.err.println("Blocked: " + FILE + " is unreadable (" + e + ")" + (moved ? ", moved to " + kept : ""));
            data = new Data();
            // Defaults are written only after the bad file was moved aside, because saving
            // otherwise would overwrite it.
            if (moved) save();
        }
    }

    /**
     * Creates the folder on first run; any write error is swallowed, so a failed save keeps the
     * in-memory data and reports nothing.
     */
    public static void save() {
        try {
            File parent = FILE.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();

            try (FileWriter w = new FileWriter(FILE)) {
                GSON.toJson(data, w);
            }
        } catch (Exception ignored) {}
    }

    public static boolean isForceBlocked(ItemStack stack) {
        return matches(data.forceBlocked, stack);
    }

    public static boolean isForceCantBlock(ItemStack stack) {
        return matches(data.forceCantBlock, stack);
    }

    private static boolean matches(Set<String> list, ItemStack stack) {
        if (stack == null || stack.func_190926_b() || stack.func_77973_b() == null
                || stack.func_77973_b().getRegistryName() == null) return false;

        String base = String.valueOf(stack.func_77973_b().getRegistryName());
        String exact = base + ":" + stack.func_77960_j();

        // For example, registry name "minecraft:wool" with func_77960_j value 14 gives base
        // "minecraft:wool" and exact "minecraft:wool:14". An entry "minecraft:wool" matches every
        // variant, while "minecraft:wool:14" matches only that one.
        return list.contains(base) || list.contains(exact);
    }

    public static class Data {
        public Set<String> forceBlocked = new LinkedHashSet<>();
        public Set<String> forceCantBlock = new LinkedHashSet<>();
    }
}
