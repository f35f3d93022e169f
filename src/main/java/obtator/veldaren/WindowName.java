package obtator.veldaren;

/** The name a window is known by; it is also the window's title. */
public class WindowName {
	private final String name;

	public WindowName() {
		this(null);
	}

	public WindowName(String p0) {
		name = p0;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
