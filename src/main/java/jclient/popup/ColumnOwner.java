package jclient.popup;

/** The owner of a column: the key its settings are kept under. */
public class ColumnOwner {

	private final Object columnKey;

	public ColumnOwner() {
		this(null);
	}

	public ColumnOwner(Object columnKey) {
		this.columnKey = columnKey;
	}

	public static Object accessColumnKey(ColumnOwner p0) {
		return p0.columnKey;
	}
}
