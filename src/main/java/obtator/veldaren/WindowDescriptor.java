package obtator.veldaren;

/** What a frame is made from: its name (the frame's component name) and title. */
public class WindowDescriptor {
	private final String name;
	private final String title;

	public WindowDescriptor() {
		this(null, null);
	}

	public WindowDescriptor(String name, String title) {
		this.name = name;
		this.title = title;
	}

	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}

	public String toString() {
		return title != null ? title : name;
	}
}
