package feature.group;

public class GroupStateCache {

	public GroupStateCache() {
	}

	public GroupStateCache(Object p0) {
	}

	public void remove(Object owner) {
	}
}
