package trader.common.document;

/**
 * The hint a text field shows while it is empty, and the field's width in columns.
 */
public class DocumentText {

	private final int columns;
	private final String text;

	private DocumentText(int columns, String text) {
		this.columns = columns;
		this.text = text == null ? "" : text;
	}

	public static DocumentText create(int columns, String text) {
		return new DocumentText(columns, text);
	}

	public int getColumns() {
		return columns;
	}

	public String getText() {
		return text;
	}
}
