package veldaren.wintab.grid;

import jclient.ClientApplication;
import jclient.GridCellPanel;

/** The grid pages of the windows, drawn again from their rows on a refresh. */
public class GridManager {

	public void refresh() {
		ClientApplication app = ClientApplication.current();
		if (app == null) {
			return;
		}
		for (GridCellPanel grid : app.getGridPanels()) {
			grid.fireTableDataChanged();
		}
	}
}
