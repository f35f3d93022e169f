package jutils.opt;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The methods of one class, found by name and parameter types and kept once found.
 */
class MethodCache {
    private final Class type;
    private final Map methods = new HashMap();

    MethodCache(Class type) {
        this.type = type;
    }

    synchronized Method findMethod(String name, Class[] parameterTypes) {
        MethodKey key = new MethodKey(name, parameterTypes);
        if (methods.containsKey(key)) {
            return (Method) methods.get(key);
        }
        Method found = null;
        for (Class c = type; c != null && found == null; c = c.getSuperclass()) {
            try {
                found = c.getDeclaredMethod(name, parameterTypes);
            }
            catch (NoSuchMethodException e) {
                found = null;
            }
        }
        methods.put(key, found);
        return found;
    }
}
