// Stand-in for Minecraft's creative tabs: one tab for every item, and the search tab.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs();
    public static final CreativeTabs field_78027_g = new CreativeTabs();
    public static final CreativeTabs[] field_78032_a = {field_78026_f, field_78027_g};
}
