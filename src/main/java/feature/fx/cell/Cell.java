package feature.fx.cell;

public class Cell {
	public <R> R getRow() {
		return null;
	}
}
