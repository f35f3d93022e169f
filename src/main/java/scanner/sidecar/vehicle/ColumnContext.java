/*
 * Per-column queries (filter, sort list, header text, and sortable, movable and visible flags),
 * plus access to the shared template, its research view container and a hook for refreshing
 * columns.
 */
package scanner.sidecar.vehicle;

import scanner.Column;
import scanner.filter.AbstractFilter;

public interface ColumnContext {

	public AbstractFilter getFilter(Column column);

	public ScannerSortList getSortList(Column column);

	public String getHeaderText(Column column);

	public boolean isSortable(Column column);

	public SidecarScannerTemplate getTemplate();

	public ResearchView getContainer();

	public void refreshColumns();

	public boolean isMovable(Column column);

	public boolean isVisible(Column column);

}
