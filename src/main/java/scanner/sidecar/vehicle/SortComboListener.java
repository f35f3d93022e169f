/*
 * Applies a sort-combo choice to the template. It replaces the template's columns with a copy in
 * which only the panel's column carries a sort list, so picking a sort on one column clears every
 * other column's sort.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.JtsComboBox;

import scanner.Column;
import scanner.Columns;

/**
 * Creates a new sort list depending on the selected type.
 */
class SortComboListener implements ActionListener {

    final JtsComboBox sortCombo;

    final Column column;
    final ColumnContext template;

    SortComboListener(ColumnFilterPanel panel,
                      ColumnContext template,
                      JtsComboBox combo,
                      Column column) {
        this.panel = panel;
        this.template = template;
        this.sortCombo = combo;
        this.column = column;
    }

    public void actionPerformed(ActionEvent evt) {
        Columns columns =
                this.template.getTemplate().getColumns();
        SortType type = (SortType) sortCombo.getSelectedItem();
        // work on a copy of the columns with all sort lists cleared
        columns = columns.copy();

        columns.clearSortLists();

        ScannerSortList sl = new ScannerSortList();
        // BOTH takes every sort in the panel's list, another type takes the matching sort, and
        // NO_SORT leaves the list empty.
        if (SortType.BOTH.equals(type)) {
            sl.addAll(ColumnFilterPanel.getSortListOf(panel));
        } else if (!SortType.NO_SORT.equals(type)) {
            sl.add(ColumnFilterPanel.getSortListOf(panel).getByType(type));
        }
        columns.findByColId(this.column.getColId()).setSortList(sl);

        this.template.getTemplate().setColumns(columns);
        // Sort reversal is reset on every change.
        this.template.getTemplate().setSortReversed(false);
    }

    final ColumnFilterPanel panel;
}
