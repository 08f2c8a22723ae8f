// Stand-in for Minecraft's server player, in its server world.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    private final WorldServer world;

    public EntityPlayerMP(UUID id, WorldServer world) {
        super(id);
        this.world = world;
    }

    public WorldServer func_71121_q() {
        return world;
    }
}
