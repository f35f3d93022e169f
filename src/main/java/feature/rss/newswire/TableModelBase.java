/*
 * Base cell model for news tables that turns cell clicks into row actions and hands actionable
 * rows to a selecting task, which also answers getSelectedItem. It also holds a view mode and an
 * active flag, and reports itself empty unless a subclass overrides isEmpty.
 */
package feature.rss.newswire;

import java.awt.event.MouseEvent;

import jtable.basic.ColumnSet;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import feature.rss.NewsRow;

import veldaren.wintab.grid.WintabViewMode;

public abstract class TableModelBase extends TableCellModel implements RowActionListener {
	
	private final UpdateColumnsTask selector = new UpdateColumnsTask(this);
	private WintabViewMode viewMode;
	private boolean active;


	public boolean isEmpty() {
		return true;
	}

	public WintabViewMode getViewMode() {
		return this.viewMode;
	}

	public void setViewMode(WintabViewMode viewMode) {
		this.viewMode = viewMode;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public abstract String getCellTooltip(GridTable table, int rowIndex, int columnIndex, MouseEvent event);

	public NewsRow getSelectedItem() {
		return selector.getSelectedRow();
	}

	public TableModelBase(ColumnSet columnModel)
	{
		super(columnModel);
	}

	@Override
	public void onCellClicked(int rowIndex, int columnIndex, MouseEvent evt)
	{
		// Column -1 is passed to getItem to fetch the row object, and the click's source becomes
		// the trigger.
		handleRowAction((NewsRow) getItem(rowIndex, -1), evt.getSource());
	}
	
	public void handleRowAction(NewsRow event, Object trigger) {
		// Null, hidden or blocked rows are ignored, so the selected item stays unchanged.
		if ((event == null) || event.isHidden() || event.isBlocked())
			return;
	
		selector.apply(event);
	}

}
