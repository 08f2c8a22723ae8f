// Stand-in for Forge's Side: which side a message is handled on.
package net.minecraftforge.fml.relauncher;

public enum Side {CLIENT, SERVER}
