// Stand-in for Forge's mod loader: loads one mod on the client and knows the config directory.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader instance() {
        return INSTANCE;
    }

    // config/ under the game directory, which is the working directory.
    public File getConfigDir() {
        return new File("config");
    }

    // As Forge does on a client: each @SidedProxy field gets a new clientSide instance, then the
    // @Mod.EventHandler init methods run.
    public Object loadMod(String className) throws Exception {
        Class<?> c = Class.forName(className);
        for (Field f : c.getFields()) {
            SidedProxy p = f.getAnnotation(SidedProxy.class);
            if (p != null) f.set(null, Class.forName(p.clientSide()).newInstance());
        }
        Object mod = c.newInstance();
        for (Method m : c.getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == FMLInitializationEvent.class) {
                m.invoke(mod, new FMLInitializationEvent());
            }
        }
        Mod info = c.getAnnotation(Mod.class);
        System.out.println("loaded " + info.modid() + " (" + info.name() + " " + info.version() + ")");
        return mod;
    }
}
