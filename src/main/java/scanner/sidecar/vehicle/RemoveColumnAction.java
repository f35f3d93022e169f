/*
 * Closes one column: removes its filter condition from the template, takes its wrapper out of the
 * container and tells the listeners.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import scanner.AdvancedFilter;
import scanner.Column;

/**
 * 关闭列
 */
class RemoveColumnAction implements ActionListener {
	
	RemoveColumnAction(ColumnContainer owner, ColumnFilterPanel filterPanel,
			DraggableColumnPanel wrapper, Column column) {
		this.owner= owner;
		this.filterView= filterPanel;
		this.wrapper= wrapper;
		this.column= column;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A column with no filter skips this step. Otherwise a copy of the template's filter is
		// edited and set back, so the template gets a new filter object.
		if (this.filterView.getFilter() != null) {
	        final AdvancedFilter originFilter = 
	        		ColumnContainer.contextOf(owner).getTemplate().ensureFilter().copy();
	        this.filterView.getFilter().removeFrom(originFilter);
	        ColumnContainer.contextOf(owner).getTemplate().setFilter(originFilter);
		}
		// The wrapper is removed from both the display layers and the ordered item list that
		// ColumnDragHandler reorders. No revalidate is done here.
		ColumnContainer.layersOf(owner).remove(this.wrapper);
		ColumnContainer.columnItemsOf(owner).remove(this.wrapper);
		this.filterView.destroy();
		for (ColumnOrderListener l : (List<ColumnOrderListener>) ColumnContainer.listenersOf(owner)) {
			l.onRemoved(this.column.getColId());
		}
	}

	final ColumnContainer owner;
	final ColumnFilterPanel filterView;
	final DraggableColumnPanel wrapper;
	final Column column; 
}
