package jfa.models;

/**
 * A target of a model seen as an entry: the symbol (or contract id) and its percent.
 */
public class ModelEntry extends PositionTarget {

	public ModelEntry(String symbol, double percent) {
		super(symbol, percent);
	}

	public String symbol() {
		return getKey();
	}

	/** The contract id the key holds, 0 when the key is not a number. */
	public int conid() {
		try {
			return Integer.parseInt(getKey());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
