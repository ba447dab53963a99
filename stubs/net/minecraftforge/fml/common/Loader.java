// Stand-in for FML's Loader: loads a @Mod class, sets its instance and sided proxy fields and
// calls its event handlers for pre-init, init, server starting and server stopping.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

public class Loader {
    private static final List<Object> mods = new ArrayList<Object>();
    private static String activeModId = "minecraft";

    /** Loads the mod as a client (client proxy) or a dedicated server would, up to init. */
    public static Object loadMod(Class<?> modClass, boolean client) throws ReflectiveOperationException {
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
        }
        mods.remove(findMod(modClass));
        mods.add(mod);
        activeModId = modClass.getAnnotation(Mod.class).modid();
        try {
            // Only pre-init and init fire here, whereas FML also sends construction, post-init and
            // load-complete events.
            fire(mod, new FMLPreInitializationEvent());
            fire(mod, new FMLInitializationEvent());
        } finally {
            activeModId = "minecraft";
        }
        return mod;
    }

    public static String activeModId() {
        return activeModId;
    }

    /** The ids of the loaded mods. */
    public static List<String> modIds() {
        List<String> ids = new ArrayList<String>();
        for (Object mod : mods) {
            ids.add(mod.getClass().getAnnotation(Mod.class).modid());
        }
        return ids;
    }

    public static void serverStarting(MinecraftServer server) {
        for (Object mod : mods) {
            fire(mod, new FMLServerStartingEvent(server));
        }
    }

    public static void serverStopping() {
        for (Object mod : mods) {
            fire(mod, new FMLServerStoppingEvent());
        }
    }

    private static Object findMod(Class<?> modClass) {
        for (Object mod : mods) {
            if (mod.getClass() == modClass) return mod;
        }
        return null;
    }

    private static void fire(Object mod, Object event) {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(mod, event);
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException(exception.getCause() != null ? exception.getCause() : exception);
                }
            }
        }
    }
}
