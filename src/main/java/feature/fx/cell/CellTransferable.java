package feature.fx.cell;

public enum CellTransferable {
	FLAVOR;

	public Cell getCell() {
		return null;
	}
}
