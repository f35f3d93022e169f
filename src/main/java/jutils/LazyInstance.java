package jutils;

/**
 * Makes one object of a class, with its no-argument constructor, the first time it is asked for;
 * later calls return the same object. Without a class, get gives null until set.
 */
public class LazyInstance {

	private final Class<?> type;
	private Object instance;

	public LazyInstance() {
		this(null);
	}

	public LazyInstance(Class<?> type) {
		this.type = type;
	}

	public synchronized Object get() {
		if (instance == null && type != null) {
			try {
				instance = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create " + type.getName(), e);
			}
		}
		return instance;
	}

	public synchronized void set(Object value) {
		instance = value;
	}

	public synchronized boolean isCreated() {
		return instance != null;
	}
}
