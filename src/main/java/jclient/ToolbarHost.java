package jclient;

public class ToolbarHost {
	private final CurrentTarget target = new CurrentTarget();

	public CurrentTarget currentTarget() {
		return target;
	}

	public static <R> R componentOf(ToolbarHost a0) {
		return null;
	}
}
