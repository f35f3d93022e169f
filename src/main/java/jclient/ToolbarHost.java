package jclient;

public class ToolbarHost {
	public CurrentTarget currentTarget() {
		return null;
	}

	public static <R> R componentOf(ToolbarHost a0) {
		return null;
	}
}
