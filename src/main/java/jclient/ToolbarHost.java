package jclient;

public class ToolbarHost {
	public <R> R currentTarget() {
		return null;
	}

	public static <R> R componentOf(ToolbarHost a0) {
		return null;
	}
}
