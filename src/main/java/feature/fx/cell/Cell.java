package feature.fx.cell;

public class Cell {
	public Row getRow() {
		return null;
	}
}
