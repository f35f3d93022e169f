package feature.fx.cell;

public enum CellTransferable {
	FLAVOR;

	public <R> R getCell() {
		return null;
	}
}
