// Stand-in for Minecraft's lighting switches: the stand-in renders no light, so they do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {}

    public static void func_74518_a() {}
}
