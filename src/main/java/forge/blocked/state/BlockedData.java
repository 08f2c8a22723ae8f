/*
 * Keeps each player's blocked item keys in a static in-memory map keyed by player UUID, and
 * cancels item pickups of any blocked stack. The admin sets in BlockedConfig take precedence, and
 * toggle cannot change items listed there. Session keys arrive through the two network messages,
 * via toggle and setAll. Nothing here writes the map to disk.
 */
package forge.blocked.state;

import forge.blocked.config.BlockedConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockedData {

    // Stored per-player in memory
    private static final Map<UUID, Set<String>> BLOCKED = new HashMap<>();

    /* ================= BASICS ================= */

    public static boolean isValidItem(ItemStack stack) {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() != null;
    }

    /**
     * Exact-variant key (includes meta/damage).
     */
    public static String key(ItemStack stack) {
        Item item = stack.func_77973_b();
        // Always includes the variant. For example, "minecraft:wool" with value 14 gives
        // "minecraft:wool:14", so a session key never covers every variant the way a bare config
        // entry can. Callers must check isValidItem first.
        return Item.field_150901_e.func_177774_c(item) + ":" + stack.func_77960_j();
    }

    /**
     * Check if player has blocked this stack (session blocks).
     */
    public static boolean isBlocked(EntityPlayer player, ItemStack stack) {
        if (!isValidItem(stack)) return false;

        // Admin override: cannot block
        if (BlockedConfig.isForceCantBlock(stack)) return false;

        // Admin override: always blocked
        if (BlockedConfig.isForceBlocked(stack)) return true;

        // Session blocks
        Set<String> set = BLOCKED.get(player.func_110124_au());
        return set != null && set.contains(key(stack));
    }

    public static void toggle(EntityPlayer player, ItemStack stack) {
        if (player == null || !isValidItem(stack)) return;

        // Admin overrides cannot be modified by players
        if (BlockedConfig.isForceBlocked(stack) || BlockedConfig.isForceCantBlock(stack)) return;

        UUID id = player.func_110124_au();
        // A freshly created set always gets the key in the else branch, and removing the last key
        // drops the entry, which keeps the no-empty-set rule.
        Set<String> set = BLOCKED.computeIfAbsent(id, k -> new HashSet<>());
        String key = key(stack);

        if (set.contains(key)) {
            set.remove(key);
            if (set.isEmpty()) BLOCKED.remove(id);
        } else {
            set.add(key);
        }
    }

    /**
     * Replaces the player's whole blocked list; an empty or missing list clears it.
     */
    public static void setAll(EntityPlayer player, Collection<String> keys) {
        if (player == null) return;

        UUID id = player.func_110124_au();
        if (keys == null || keys.isEmpty()) {
            BLOCKED.remove(id);
            return;
        }

        // The keys are copied, so later changes to the caller's collection do not alter the stored
        // set.
        BLOCKED.put(id, new HashSet<>(keys));
    }

    /* ================= PICKUP BLOCK ================= */

    @SubscribeEvent
    public void onPickup(EntityItemPickupEvent e) {
        ItemStack stack = e.getItem().func_92059_d();
        if (!isValidItem(stack)) return;

        if (isBlocked(e.getEntityPlayer(), stack)) {
            // Cancelling the event stops the player picking up the item.
            e.setCanceled(true);
        }
    }
}
