/*
 * Turns column callbacks from the column header into changes to two pieces of the owning panel's
 * state: the visible column list of its layout, which drives what is drawn, and the template's
 * column list. Each handler first edits the layout, then calls copy() on the template's columns,
 * changes the result and hands it back through setColumns. After a removal or an addition the
 * enclosing window is repacked so its size follows the new width; moves do not change the column
 * count and skip that step.
 */
package scanner.sidecar.vehicle;

import javax.swing.SwingUtilities;

import jcolumn.Column;
import jcolumn.Layout;

import veldaren.sidecar.SidecarWindow;

import scanner.Columns;
import scanner.DisplayType;

class ColumnChangeListener implements ColumnOrderListener {
    final ColumnConfigModel filterColumns;
    final SidecarVehiclePanel owner;

    ColumnChangeListener(SidecarVehiclePanel owner, ColumnConfigModel filterColumns) {
        this.owner = owner;
        this.filterColumns = filterColumns;
    }

    @Override
    public void onRemoved(int removedColId) {
        // The removed column is looked up among all layout columns by its id before it is dropped
        // from the visible ones.
        Layout columnLayout = SidecarVehiclePanel.getLayout(this.owner);
        Column removedColumn = columnLayout.getColumns().findById(removedColId);
        columnLayout.getVisibleColumns().remove(removedColumn);

        Columns columns = this.owner.getTemplate().getColumns().copy();
        columns.removeByColId(removedColId);
        this.owner.getTemplate().setColumns(columns);

        // getWindowAncestor returns null while the panel is not in a window, so the pack is
        // skipped in that case.
        SidecarWindow sidecarWindow =
                (SidecarWindow) SwingUtilities.getWindowAncestor(this.owner);
        if (sidecarWindow != null) {
            sidecarWindow.pack();
        }
    }

    @Override
    public void onResized(int colId, int newWidth) {
        // This handler adds a column rather than changing a width: it looks colId up among all
        // columns, makes it visible and appends a matching model column to the template.
        Column dataColumn =
                SidecarVehiclePanel.getColumns(this.owner).findById(colId);
        SidecarVehiclePanel.getLayout(this.owner)
                .getVisibleColumns().add(dataColumn);

        Columns columns = this.owner.getTemplate().getColumns().copy();
        scanner.Column modelColumn = new scanner.Column(colId);

        // A column that the filter configuration already shows is still appended, but with its
        // display type set to DISABLED.
        boolean inFilterConfig = this.filterColumns.isVisible(modelColumn);
        if (inFilterConfig) {
            modelColumn.setDisplayType(DisplayType.DISABLED);
        }
        columns.add(modelColumn);

        this.owner.getTemplate().setColumns(columns);

        SidecarWindow sidecarWindow =
                (SidecarWindow) SwingUtilities.getWindowAncestor(this.owner);
        if (sidecarWindow != null) {
            sidecarWindow.pack();
        }
    }

    @Override
    public void onMoved(int fromIdx, int toIdx) {
        // The column is looked up by id using fromIdx and then reinserted at the new place.
        Column column = SidecarVehiclePanel.getLayout(this.owner)
                .getColumns().findById(fromIdx);

        SidecarVehiclePanel.getLayout(this.owner).getVisibleColumns().remove(column);
        // The insert index is clamped to the size of the list after removal, so a large target
        // appends: with 3 remaining visible columns and toIdx 7 the column lands at index 3, the
        // end.
        SidecarVehiclePanel.getLayout(this.owner).getVisibleColumns().add(Math.min(toIdx, SidecarVehiclePanel.getLayout(this.owner).getVisibleColumns().size()), column);

        Columns columns = this.owner.getTemplate().getColumns().copy();
        columns.moveColumn(fromIdx, toIdx);
        this.owner.getTemplate().setColumns(columns);
    }
}
