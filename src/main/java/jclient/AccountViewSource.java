/*
 * Reports whether a view source is ready and exposes its column grid.
 */
package jclient;

import jcolumn.ColumnGrid;

public interface AccountViewSource {
	public boolean isReady();
    public ColumnGrid getGrid();
}
