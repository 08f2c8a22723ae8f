/*
 * Screen that lists one entry per distinct stack found by walking Item.field_150901_e and the
 * creative tabs. The player can search and sort these entries and left-click one to toggle their
 * own block on it. allItems is built and sorted on each init; updateFilter derives filtered from
 * it. Drawing, hit testing and scrolling all read filtered through a row offset on a 9 by 5 grid.
 * Each toggle updates ClientBlockedState and sends a one-item packet, while Save writes the file
 * and sends the whole set.
 */
package forge.blocked.client;

import forge.blocked.Blocked;
import forge.blocked.config.BlockedConfig;
import forge.blocked.network.PacketSyncBlockedList;
import forge.blocked.network.PacketToggleBlocked;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiBlockedMenu extends GuiScreen {
    /**
     * MOD groups entries by registry namespace, then by the func_82833_r string.
     */
    public enum SortMode {ALPHABETICAL, MOD}

    private static final int COLUMNS = 9;
    private static final int ROWS = 5;
    private static final int SLOT_SIZE = 18;
    /**
     * Slots sit 18 pixels apart, but only the inner 16 are drawn and clickable, leaving a 2-pixel
     * gap that hits no slot.
     */
    private static final int SLOT_INNER = SLOT_SIZE - 2;

    /**
     * One entry per key, in the current sort order; only loadItems rebuilds it.
     */
    private final List<ItemStack> allItems = new ArrayList<ItemStack>();
    /**
     * Matching subset of allItems in the same order; drawing, hit tests and scroll limits all
     * index into this list.
     */
    private final List<ItemStack> filtered = new ArrayList<ItemStack>();
    private GuiTextField search;
    private GuiButton sortButton;

    // Save Button
    private GuiButton saveButton;

    /**
     * Index of the first visible row of filtered, kept within 0 to getMaxScroll().
     */
    private int scroll = 0;
    private SortMode sortMode;

    public GuiBlockedMenu() {
        this.sortMode = ClientBlockedSettings.getSortMode();
    }

    @Override
    public void func_73866_w_() {
        // Clearing first stops buttons piling up when this method runs again on the same screen.
        this.field_146292_n.clear();
        this.sortMode = ClientBlockedSettings.getSortMode();

        search = new GuiTextField(0, field_146289_q, field_146294_l / 2 - 100, 20, 200, 20);
        search.func_146195_b(true);
        search.func_146205_d(false);

        sortButton = new GuiButton(1, field_146294_l / 2 - 40, 46, 80, 20, getSortButtonText());

        // Save button (bottom right)
        saveButton = new GuiButton(2, field_146294_l - 110, field_146295_m - 28, 100, 20, "Save Settings");

        this.field_146292_n.add(sortButton);
        this.field_146292_n.add(saveButton);

        // Items must be loaded and sorted before filtering, because filtered copies allItems
        // order.
        loadItems();
        updateFilter();
    }

    private String getSortButtonText() {
        return "Sort: " + (sortMode == SortMode.ALPHABETICAL ? "A-Z" : "Mod");
    }

    private void loadItems() {
        allItems.clear();
        // seen spans all items, so a stack reached more than once is kept only at its first
        // occurrence.
        Set<String> seen = new HashSet<String>();

        for (Item item : Item.field_150901_e) {
            if (item == null || item.getRegistryName() == null) continue;
            collectStacks(item, seen);
        }
        sortAllItems();
    }

    private void collectStacks(Item item, Set<String> seen) {
        NonNullList<ItemStack> out = NonNullList.func_191196_a();
        item.func_150895_a(CreativeTabs.field_78027_g, out);

        // Stacks from CreativeTabs.field_78027_g and every non-null tab go into one list; repeats
        // across tabs are removed below by key.
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            if (tab != null) item.func_150895_a(tab, out);
        }

        // An item that yields no stacks still gets one entry built from the item alone, so it can
        // be listed and blocked.
        if (out.isEmpty()) out.add(new ItemStack(item));

        for (ItemStack is : out) {
            if (is.func_190926_b()) continue;
            String k = getKey(is);
            // When two tabs yield stacks with the same key, add returns false the second time, so
            // only the first is stored.
            if (seen.add(k)) {
                ItemStack copy = is.func_77946_l();
                copy.func_190920_e(1);
                allItems.add(copy);
            }
        }
    }

    private void sortAllItems() {
        if (sortMode == SortMode.ALPHABETICAL) {
            // Compares lower-cased func_82833_r strings, so letter case does not change the order.
            allItems.sort(Comparator.comparing(a -> a.func_82833_r().toLowerCase()));
        } else {
            // Namespace first, with unnamed items under "unknown", then the func_82833_r string
            // ignoring case; List.sort is stable, so fully equal entries keep their gathering
            // order.
            allItems.sort((a, b) -> {
                String modA = getModId(a);
                String modB = getModId(b);
                int modCompare = modA.compareToIgnoreCase(modB);
                if (modCompare != 0) return modCompare;
                return a.func_82833_r().compareToIgnoreCase(b.func_82833_r());
            });
        }
    }

    private void updateFilter() {
        filtered.clear();
        String q = search == null ? "" : search.func_146179_b().trim().toLowerCase();
        for (ItemStack is : allItems) {
            String name = is.func_82833_r().toLowerCase();
            String mod = getModId(is).toLowerCase();
            // An empty query keeps everything; otherwise a substring of the name or the namespace
            // matches, so typing a mod id lists all of that mod's items.
            if (q.isEmpty() || name.contains(q) || mod.contains(q)) {
                filtered.add(is);
            }
        }
        // Clamped after filtering, because fewer matches mean fewer rows.
        int maxScroll = getMaxScroll();
        if (scroll > maxScroll) scroll = maxScroll;
        if (scroll < 0) scroll = 0;

        // Refreshed here because the sort button handler changes sortMode and then calls this
        // method.
        if (sortButton != null) sortButton.field_146126_j = getSortButtonText();
    }

    private int getMaxScroll() {
        // Ceiling division: 50 matches give (50 + 8) / 9 = 6 rows, so with 5 visible rows the max
        // scroll is 1; 45 or fewer give 0.
        int totalRows = (filtered.size() + COLUMNS - 1) / COLUMNS;
        return Math.max(0, totalRows - ROWS);
    }

    private String getKey(ItemStack is) {
        return String.valueOf(is.func_77973_b().getRegistryName()) + ":" + is.func_77960_j();
    }

    private String getModId(ItemStack is) {
        ResourceLocation rl = is.func_77973_b().getRegistryName();
        return rl == null ? "unknown" : rl.func_110624_b();
    }

    private int getGridLeft() {
        // Centres the 162-pixel grid (9 slots of 18) horizontally.
        return field_146294_l / 2 - (COLUMNS * SLOT_SIZE) / 2;
    }

    private int getGridTop() {
        return 72;
    }

    /**
     * Repeats the draw loop's geometry so clicks land on what is shown; with left 100 and top 72,
     * point (120, 75) falls in column 1 (x 118 to 133), giving index 1 + scroll * 9. Returns the
     * empty stack constant when nothing is there.
     */
    private ItemStack getHoveredStack(int mouseX, int mouseY) {
        int left = getGridLeft();
        int top = getGridTop();
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            int index = i + (scroll * COLUMNS);
            if (index >= filtered.size()) continue;

            int sx = left + (i % COLUMNS) * SLOT_SIZE;
            int sy = top + (i / COLUMNS) * SLOT_SIZE;

            if (mouseX >= sx && mouseX < sx + SLOT_INNER && mouseY >= sy && mouseY < sy + SLOT_INNER) {
                return filtered.get(index);
            }
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146270_b(0);
        search.func_146194_f();

        func_73732_a(field_146289_q, "Blocked", field_146294_l / 2, 8, 0xFFFFFF);

        int left = getGridLeft();
        int top = getGridTop();
        ItemStack hovered = ItemStack.field_190927_a;

        for (int i = 0; i < ROWS * COLUMNS; i++) {
            int index = i + (scroll * COLUMNS);
            int sx = left + (i % COLUMNS) * SLOT_SIZE;
            int sy = top + (i / COLUMNS) * SLOT_SIZE;

            // Each of the 45 cells gets a border and fill even when no item occupies it.
            Gui.func_73734_a(sx - 1, sy - 1, sx + SLOT_INNER + 1, sy + SLOT_INNER + 1, 0xFF101010);
            Gui.func_73734_a(sx, sy, sx + SLOT_INNER, sy + SLOT_INNER, 0xFF555555);

            if (index < filtered.size()) {
                ItemStack is = filtered.get(index);

                // A config force-block outranks the player's own block, so only one tint is drawn.
                if (BlockedConfig.isForceBlocked(is)) {
                    Gui.func_73734_a(sx, sy, sx + SLOT_INNER, sy + SLOT_INNER, 0x6600AAFF);
                } else if (ClientBlockedState.isBlocked(is)) {
                    Gui.func_73734_a(sx, sy, sx + SLOT_INNER, sy + SLOT_INNER, 0x66FF0000);
                }

                RenderHelper.func_74520_c();
                field_146296_j.func_180450_b(is, sx, sy);
                field_146296_j.func_180453_a(field_146289_q, is, sx, sy, "");
                RenderHelper.func_74518_a();

                // Hover is found while drawing, using the same 16-pixel bounds as getHoveredStack.
                if (mouseX >= sx && mouseX < sx + SLOT_INNER && mouseY >= sy && mouseY < sy + SLOT_INNER) {
                    hovered = is;
                }
            }
        }

        // Tooltips come after the footer and the superclass call so nothing is painted over them.
        drawFooter(hovered);
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Item Tooltip
        if (!hovered.func_190926_b()) {
            List<String> tip = func_191927_a(hovered);
            // These notes match the click handler, which ignores both kinds of config-fixed item.
            if (BlockedConfig.isForceBlocked(hovered)) {
                tip.add(TextFormatting.RED + "You cannot unblock this item!");
            } else if (BlockedConfig.isForceCantBlock(hovered)) {
                tip.add(TextFormatting.RED + "You cannot block this item!");
            }
            func_146283_a(tip, mouseX, mouseY);
        }

        // Tooltip for Save Button
        if (saveButton != null && mouseX >= saveButton.field_146128_h && mouseX < saveButton.field_146128_h + saveButton.field_146120_f &&
                mouseY >= saveButton.field_146129_i && mouseY < saveButton.field_146129_i + saveButton.field_146121_g) {
            List<String> tip = new ArrayList<String>();
            tip.add(TextFormatting.GREEN + "Left click: save settings");
            tip.add(TextFormatting.RED + "Right click: delete saved settings");
            func_146283_a(tip, mouseX, mouseY);
        }
    }

    private void drawFooter(ItemStack hovered) {
        int y = field_146295_m - 20;
        // Current page over page count: scroll 0 with max scroll 1 reads "1/2", and an empty
        // result reads "1/1".
        String scrollText = (scroll + 1) + "/" + Math.max(1, getMaxScroll() + 1);
        func_73732_a(field_146289_q, scrollText, field_146294_l / 2, y, 0xAAAAAA);

        if (!hovered.func_190926_b()) {
            String modText = "Mod: " + getModId(hovered);
            func_73732_a(field_146289_q, modText, field_146294_l / 2, y - 10, 0x888888);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 1) {
            // The new mode is stored in ClientBlockedSettings for later menus; sorting must come
            // before updateFilter, which copies allItems order and relabels the button.
            sortMode = (sortMode == SortMode.ALPHABETICAL) ? SortMode.MOD : SortMode.ALPHABETICAL;
            ClientBlockedSettings.setSortMode(sortMode);
            sortAllItems();
            scroll = 0;
            updateFilter();
        } else if (button.field_146127_k == 2) {
            // Left click: save
            ClientBlockedState.save();
            // Sends the complete key set in one message, after the file is written.
            Blocked.NETWORK.sendToServer(new PacketSyncBlockedList(ClientBlockedState.getBlockedKeys()));
        }
    }

    // Right click on the save button deletes the saved settings
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (saveButton != null && mouseX >= saveButton.field_146128_h && mouseX < saveButton.field_146128_h + saveButton.field_146120_f &&
                mouseY >= saveButton.field_146129_i && mouseY < saveButton.field_146129_i + saveButton.field_146121_g) {
            // The early return keeps a right click on Save from reaching the buttons, the search
            // field or the grid; the now empty set is still sent.
            if (mouseButton == 1) {
                ClientBlockedState.deleteSave();
                Blocked.NETWORK.sendToServer(new PacketSyncBlockedList(ClientBlockedState.getBlockedKeys()));
                return;
            }
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
        search.func_146192_a(mouseX, mouseY, mouseButton);
        // Only the left button toggles items.
        if (mouseButton != 0) return;

        ItemStack hovered = getHoveredStack(mouseX, mouseY);
        if (hovered.func_190926_b()) return;

        // Items fixed by the config are neither toggled nor sent.
        if (BlockedConfig.isForceBlocked(hovered) || BlockedConfig.isForceCantBlock(hovered)) return;

        // Local state changes at once but reaches disk only on Save; the server hears of each
        // single toggle.
        ClientBlockedState.toggle(hovered);
        Blocked.NETWORK.sendToServer(new PacketToggleBlocked(hovered));
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        // Moves one row per wheel event whatever the wheel amount, staying between 0 and
        // getMaxScroll().
        int wheel = Mouse.getEventDWheel();
        if (wheel > 0) {
            if (scroll > 0) scroll--;
        } else if (wheel < 0) {
            int maxScroll = getMaxScroll();
            if (scroll < maxScroll) scroll++;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape closes the screen before the search field sees it.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
            return;
        }
        // If the search field took the key, the text may have changed, so the view returns to the
        // top and refilters.
        if (search.func_146201_a(typedChar, keyCode)) {
            scroll = 0;
            updateFilter();
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        search.func_146178_a();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
