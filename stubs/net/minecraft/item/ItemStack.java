// Stand-in for Minecraft's item stack: an item, a count and a meta.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);
    private final Item item;
    private final int meta;
    private int count;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count, meta);
    }

    /**
     * Only the item's name is returned, whereas Minecraft's stack first returns a custom name
     * stored in its tag.
     */
    public String func_82833_r() {
        return item.func_77653_i(this);
    }
}
