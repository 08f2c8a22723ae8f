// Stand-in for Minecraft's entity: its UUID.
package net.minecraft.entity;

import java.util.UUID;

public class Entity {
    private final UUID id;

    public Entity(UUID id) {
        this.id = id;
    }

    public UUID func_110124_au() {
        return id;
    }
}
