package feature.group;

public class ObserverPredicate {

	public boolean matches(GroupObserver p0) {
		return false;
	}
}
