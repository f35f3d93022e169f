package feature.fx.cell;

import java.awt.datatransfer.DataFlavor;

public class CellTransferable {
	public static final DataFlavor FLAVOR = new DataFlavor(CellTransferable.class, "cell");

	public Cell getCell() {
		return null;
	}
}
