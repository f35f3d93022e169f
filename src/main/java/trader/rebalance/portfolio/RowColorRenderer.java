/*
 * Totals row for a RebalanceView that is never editable and shows text copied from the view's
 * total labels. customize first lets the parent style the cell, then sets the label text by column
 * id. It paints the target cell red when the view's allocation model reports an invalid
 * allocation.
 */
package trader.rebalance.portfolio;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import jclient.ECRow;
import jclient.ErrorCodes;

import jcolumn.Column;

import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;

import trader.common.data.table.StyledRow;
import trader.common.tag.DateTimeTags;

class RowColorRenderer extends StyledRow {
    public RowColorRenderer(RebalanceView rebalanceview) {
        super(rebalanceview, (ErrorCodes) null);
        view = rebalanceview;
    }

    @Override
    public boolean isCellEditable(RowContext context, IColumn icolumn) {
        return false;
    }

    /**
     * Column ids 0 and 99 show the DateTimeTags.FT label, ids 42, 43 and 44 copy the value,
     * percent and change totals, and the target column copies the target total. Any other id gives
     * null, which leaves the JLabel blank.
     */
    private Object valueForColumn(int i) {
        Object obj = null;
        switch (i) {
            default:
                break;

            case 0:
            case 99:
                obj = DateTimeTags.FT.getLabel();
                break;

            case 42:
                obj = RebalanceView.getValueTotal(view).getText();
                break;

            case 43:
                obj = RebalanceView.getPercentTotal(view).getText();
                break;

            case 44:
                obj = RebalanceView.getChangeTotal(view).getText();
                break;

            case RebalanceColumn.TARGET:
                obj = RebalanceView.getTargetTotal(view).getText();
                break;
        }
        return obj;
    }

    @Override
    public void customize(RowContext context, IColumn icolumn, Component component, boolean selected, boolean focused) {
        super.customize(context, icolumn, component, selected, focused);
        Column column = (Column) icolumn;
        String s = (String) valueForColumn(column.getId());
        ((JLabel) component).setText(s);

        component.setForeground(getColors().getForeground());
        // The early return keeps the red background from being replaced by the normal background
        // below.
        if (column.getId() == RebalanceColumn.TARGET && !RebalanceView.getAllocationModel(view).isAllocationValid()) {
            component.setBackground(Color.red);
            return;
        }
        component.setBackground(getColors().getBackground());
    }

    @Override
    public ECRow.RowColoringRule getColoringRule() {
        return ECRow.RowColoringRule.BG_PROTECTED;
    }

    final RebalanceView view;

}
