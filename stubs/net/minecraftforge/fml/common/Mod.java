// Stand-in for Forge's @Mod: marks the mod class the Loader loads.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name() default "";

    String version() default "";

    // Marks the methods the Loader calls with the lifecycle events.
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
