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

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
