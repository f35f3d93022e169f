package jutils;

/**
 * Questions about an object's class answered by reflection.
 */
public final class ReflectionUtils {
	private ReflectionUtils() {
	}

	/** Whether the object's class (or a superclass below Object) declares equals or hashCode. */
	public static boolean overridesEqualsOrHashCode(Object o) {
		if (o == null) {
			return false;
		}
		for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod("equals", Object.class);
				return true;
			} catch (NoSuchMethodException e) {
				// go on
			}
			try {
				c.getDeclaredMethod("hashCode");
				return true;
			} catch (NoSuchMethodException e) {
				// go on
			}
		}
		return false;
	}
}
