package trader.common.document;

/**
 * The value type of a field that takes a number.
 */
public class NumericType {
	public static final NumericType NUMBER = new NumericType();

	private NumericType() {
	}

	@Override
	public String toString() {
		return "number";
	}
}
