package pelbetec.selection;

public class Scope extends SelectionScope {
	public Scope() {
		super((pelbetec.selection.Context) null);
	}

	public Scope(Context context, Object component) {
		super(context, component instanceof Selectable ? (Selectable) component : null);
	}
}
