// Stand-in for Forge's init event, the one lifecycle event the mod handles.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
