// Stand-in for FML's ReflectionHelper: reads a private field under the first of its names found.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

/**
 * Tries each name among classToAccess's own declared fields in turn; if none matches, it throws
 * with a null cause.
 */
public class ReflectionHelper {

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = classToAccess.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(instance);
            } catch (NoSuchFieldException exception) {
                // try the next name
            } catch (IllegalAccessException exception) {
                throw new UnableToAccessFieldException(exception);
            }
        }
        throw new UnableToAccessFieldException(null);
    }

    public static class UnableToAccessFieldException extends RuntimeException {
        public UnableToAccessFieldException(Exception cause) {
            super(cause);
        }
    }
}
