package pelbetec.selection;

public interface SelectionProviderOwner {

	default void saveLayout() {
	}
}
