/*
 * Keeps a sort combo in step with the template: when a refresh event includes a COLUMNS change, it
 * recomputes the column's sort type from the template's columns and selects it.
 */
package scanner.sidecar.vehicle;

import veldaren.JtsComboBox;

import scanner.Column;

/**
 * Updates a column's sort combo in the filter panel
 * when the columns of the template change.
 */
class SortTypeRefresher implements ScannerListener {
    final ColumnContext template;
    final Column column;
    final JtsComboBox sortCombo;

    SortTypeRefresher(
            ColumnFilterPanel panel, ColumnContext template, Column column, JtsComboBox combo) {
        this.panel = panel;
        this.template = template;
        this.column = column;
        sortCombo = combo;
    }

    public void onTemplateChanged(RefreshEvent evt) {
        if (evt.hasType(new TemplateChangeEvent.Type[]{TemplateChangeEvent.Type.COLUMNS})) {
            SortType type = ColumnFilterPanel.getSortTypeOf(
                    panel, template, column);
            // selectQuietly is used because setSelectedItem on a JComboBox fires action events,
            // which would run SortComboListener again.
            sortCombo.selectQuietly(type);
        }
    }

    final ColumnFilterPanel panel;
}
