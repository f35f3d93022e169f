package trader.common.document;

/**
 * The text of a number field: digits, a decimal point when decimals are allowed, a leading minus
 * when negatives are, and grouping commas when grouping is.
 */
public class NumberDocument extends FieldDocument {

	private final boolean decimals;
	private final boolean negative;
	private final boolean grouping;

	public NumberDocument(int maxLength, boolean decimals, boolean negative, boolean grouping) {
		super(maxLength);
		this.decimals = decimals;
		this.negative = negative;
		this.grouping = grouping;
	}

	@Override
	protected boolean accepts(String text) {
		boolean point = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (Character.isDigit(c)) {
				continue;
			}
			if (c == '.' && decimals && !point) {
				point = true;
			} else if (c == '-' && negative && i == 0) {
				continue;
			} else if (c == ',' && grouping && !point) {
				continue;
			} else {
				return false;
			}
		}
		return true;
	}
}
