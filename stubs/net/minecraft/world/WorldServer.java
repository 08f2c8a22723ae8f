// Stand-in for Minecraft's server world: the host is one thread, so a scheduled task runs at once.
package net.minecraft.world;

public class WorldServer {
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
