package jalrorio.proxy;

/**
 * How a combo's data reaches the server: the default proxy sends the combo's legs as they are.
 */
public class ComboProxy {
	public static final ComboProxy DEFAULT = new ComboProxy("DEFAULT");

	private final String name;

	public ComboProxy(String name) {
		this.name = name;
	}

	private boolean enabled;
	private final java.util.List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

	/** Whether the combo may go on; the listeners hear each change. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		for (Runnable listener : listeners) {
			listener.run();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
