package feature.group;

public class WindowRegistry {

	public static WindowRegistry getInstance() {
		return null;
	}

	public void register(GroupWindow p0) {
	}

	public void unregister(GroupWindow p0) {
	}
}
