package feature.fx.cell;

public class Cell {
	private final Row row;

	public Cell() {
		this(new Row());
	}

	/** A cell of the row. */
	public Cell(Row row) {
		this.row = row;
	}

	public Row getRow() {
		return row;
	}
}
