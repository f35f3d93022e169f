package feature.group;

public class ObserverPredicate {

	public boolean matches(GroupObserver observer) {
		return false;
	}
}
