// Stand-in for Minecraft's font renderer: the stand-in GUI draws text by printing it.
package net.minecraft.client.gui;

public class FontRenderer {}
