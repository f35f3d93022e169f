package optionmodel;

/**
 * Listens to an option model owner: each update reads the owner's model values again.
 */
public interface OptionModelListener extends ApplyColumnsTask {
	void updateTopValues(OptionModelSource source);

	default void apply(OptionModelOwner owner) {
		updateTopValues(owner);
	}
}
