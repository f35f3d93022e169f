package pelbetec.selection;

public class Scope {
	public <R> R getContext() {
		return null;
	}
}
