// Stand-in for Minecraft's item: a registry name, a display name and the variants in its creative tab.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    private final ResourceLocation name;
    private final int variants;
    private final String displayName;

    public Item(String name, int variants, String displayName) {
        this.name = new ResourceLocation(name);
        this.variants = variants;
        this.displayName = displayName;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    // Lists metas 0..variants-1 in its own tab and the search tab.
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab != CreativeTabs.field_78026_f && tab != CreativeTabs.field_78027_g) return;
        for (int meta = 0; meta < variants; meta++) items.add(new ItemStack(this, 1, meta));
    }

    public String func_77653_i(ItemStack stack) {
        return displayName;
    }
}
