package pelbetec.selection;

public class Scope extends SelectionScope {
	public <R> R getContext() {
		return null;
	}
}
