/*
 * Expandable total-cash row for a RebalanceTable, built as a PositionRow with symbol BASE and an
 * empty error-code entry. It never matches other rows, adds no orders and sorts with rank 2. Only
 * its target column is editable, and only when the account is not read-only. Its name cell shows
 * an icon and translated total-cash text, and toggling it switches table rebalancing.
 */
package trader.rebalance.portfolio;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;

import jclient.ErrorCodes;
import jclient.OrderCreator;

import jcolumn.Column;
import jcolumn.ExpandableRow;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;
import jtable.row.SessionContext;

import feature.indicator.quotedetail.QuoteDetail;

class TotalBaseRow extends PositionRow implements ExpandableRow {
    @Override
    boolean isTotalRow() {
        return true;
    }

    @Override
    boolean isCurrencyRow() {
        return true;
    }

    TotalBaseRow(RebalanceTable rebalancetable, double target) {
        super(rebalancetable, "BASE", ErrorCodes.EMPTY, target);
    }

    @Override
    public boolean matches(RebalanceRow rebalancerow) {
        return false;
    }

    @Override
    public String getName() {
        return totalBaseName();
    }

    static String totalBaseName() {
        return "Total_BASE";
    }

    /**
     * initTarget runs first, then the parent setTarget with false as its flag;
     * PortfolioStateListener calls this with the model percent stored under totalBaseName().
     */
    public void applyTarget(double percent) {
        initTarget(percent);
        super.setTarget(percent, false);
    }

    @Override
    public int getSortRank() {
        return 2;
    }

    @Override
    public void addOrder(OrderCreator ordercreator) {
    }

    @Override
    public void customize(RowContext context, IColumn icolumn, Component component, boolean selected, boolean focused) {
        super.customize(context, icolumn, component, selected, focused);
        if (component instanceof JLabel) {
            if ((icolumn instanceof Column) && isNameColumn((Column) icolumn)) {
                icon.configure(4, getIconText(), component.getForeground(), true);
                ((JLabel) component).setIcon(icon);
                ((JLabel) component).setText(Language.translate("TOTAL") + " " + Language.translate("CASH"));
            }
        }
    }

    // '+' while rebalancing is off, no sign on the last editable row, '-' otherwise
    @Override
    public String getIconText() {
        char c;
        if (!getTable().getOptions().isRebalanceEnabled()) {
            c = '+';
        } else if (getTable().findLastEditableRow() != this) {
            c = '-';
        } else
            c = '\0';
        // The '\0' case returns a one-character string holding NUL, not an empty string.
        return String.valueOf(c);
    }

    @Override
    public boolean isCellEditable(RowContext context, IColumn icolumn) {
        // Read-only permission for the session's account blocks every column, the target column
        // included.
        boolean readOnly = getSession().getPermissions().isReadOnly(getSession().getAccount());
        if (readOnly) {
            return false;
        }
        switch (columnId(icolumn)) {
            case RebalanceColumn.TARGET:
                return true;
            default:
                return false;
        }
    }

    @Override
    public TableCellEditor getCellEditor(RowContext context, IColumn icolumn) {
        // Only the target column gets the parent's editor; every other column gets null, including
        // an IColumn that is not a Column and so maps to id -1.
        switch (columnId(icolumn)) {
            case RebalanceColumn.TARGET:
                return super.getCellEditor(context, icolumn);
        }
        return null;
    }

    @Override
    public void setValueAt(RowContext context, IColumn icolumn, Object obj) {
        // Values written to any column other than target are dropped without effect.
        switch (columnId(icolumn)) {
            case RebalanceColumn.TARGET:
                super.setValueAt(context, icolumn, obj);
        }
    }

    private static int columnId(IColumn icolumn) {
        return icolumn instanceof Column ? ((Column) icolumn).getId() : -1;
    }

    public void toggleExpanded(SessionContext context) {
        RebalanceTable table = getTable();
        // Rebalancing can always be turned on, but turning it off is refused while the account
        // data says cash is not editable.
        if (getTable().getOptions().isRebalanceEnabled() && !getSession().getAccountData().isCashEditable()) {
            return;
        }
        table.setRebalanceEnabled(!getTable().getOptions().isRebalanceEnabled());
    }

    @Override
    public QuoteDetail getQuoteDetail() {
        // Shows the quote detail of the single selected row, which must be a PositionRow. No
        // selection, several selected rows, or this row being selected all give null.
        List rows = getTable().getSelectedRowList();
        if (rows.size() != 1) {
            return null;
        }
        PositionRow row = (PositionRow) rows.get(0);
        if (row == this) {
            return null;
        }
        return row.getQuoteDetail();
    }
}
