package obtator.jutils;

import java.lang.reflect.Field;

/**
 * Reflection helper of the event diagnostics.
 */
public class CompleteColumnsTask {

    /** The named field of the class or one of its superclasses, made accessible; null if none. */
    public static Field findField(Class type, String name) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            }
            catch (NoSuchFieldException | RuntimeException e) {
                // try the superclass
            }
        }
        return null;
    }
}
