package pelbetec.selection;

public class Scope extends SelectionScope {
	public Scope() {
		super((pelbetec.selection.Context) null);
	}
}
