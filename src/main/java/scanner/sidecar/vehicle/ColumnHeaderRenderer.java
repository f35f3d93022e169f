/*
 * Label that renders header text by passing each value through TextFormat.format, and keeps a
 * reference to the ColumnFilterPanel it was created for.
 */
package scanner.sidecar.vehicle;

import jtable.basic.TextFormat;

import veldaren.FormattingLabel;

class ColumnHeaderRenderer extends FormattingLabel {

    final ColumnFilterPanel panel;

    ColumnHeaderRenderer(ColumnFilterPanel columnFilterPanel, int labelOffset) {
        super(labelOffset);
        panel = columnFilterPanel;
    }

    @Override
    protected String format(String value) {
        return TextFormat
                .format(value);
    }
}
