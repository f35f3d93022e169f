package feature.group;

public class WindowRegistry {

	private static final WindowRegistry INSTANCE = new WindowRegistry();

	public static WindowRegistry getInstance() {
		return INSTANCE;
	}

	public void register(GroupWindow p0) {
	}

	public void unregister(GroupWindow p0) {
	}
}
