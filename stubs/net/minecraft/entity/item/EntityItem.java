// Stand-in for Minecraft's dropped item entity.
package net.minecraft.entity.item;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class EntityItem extends Entity {
    private final ItemStack stack;

    /**
     * Minecraft's constructor also takes a world and position; this stub takes only the stack.
     */
    public EntityItem(ItemStack stack) {
        super(UUID.randomUUID());
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        return stack;
    }
}
