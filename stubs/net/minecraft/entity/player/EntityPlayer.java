// Stand-in for Minecraft's player, on either side.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.Entity;

public class EntityPlayer extends Entity {
    public EntityPlayer(UUID id) {
        super(id);
    }
}
