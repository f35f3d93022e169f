/*
 * Serves as a hash key for a method, built from its name and parameter types only, so the
 * declaring class and return type play no part. equals and hashCode read the same two values, so
 * equal keys hash alike.
 */
package jutils.opt;

import java.lang.reflect.Method;
import java.util.Arrays;

import jutils.Logger;

import obtator.jutils.DebugFlags;

final class MethodKey {
    private final String methodName;
    private final Class[] parameterTypes;

    public MethodKey(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MethodKey(String methodName, Class[] parameterTypes) {
        this.methodName = methodName;
        // The array is kept as passed, so changing it later changes this key's hash and equality.
        this.parameterTypes = parameterTypes;
    }

    @Override
    public int hashCode() {
        int gen = ReflectionDumper.generation;
        int result = 31 * 1;
        String name = methodName;
        int nameHash;
        if (gen == 0) {
            if (name == null) {
                nameHash = 0;
            } else {
                name = methodName;
                nameHash = name.hashCode();
            }
        } else {
            nameHash = name.hashCode();
        }
        // With a null name and no parameters the hash is 31 * (31 + 0) + 1 = 962, since
        // Arrays.hashCode of an empty array is 1.
        int hash = 31 * (result + nameHash) + Arrays.hashCode(parameterTypes);
        if (gen != 0) {
            DebugFlags.active = !DebugFlags.active;
        }
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            MethodKey key = (MethodKey) other;
            return Logger.equalsSafe(methodName, key.methodName) && Arrays.equals(parameterTypes, key.parameterTypes);
        }
        return false;
    }
}
