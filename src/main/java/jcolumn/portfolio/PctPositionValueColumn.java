/*
 * Shows a row's position value as a percentage of a total: the account value for account rows,
 * otherwise the portfolio net liquidation. computePercent picks the numerator by row kind,
 * converts it to base currency and divides, returning Double.MAX_VALUE when any piece is missing;
 * display and the restriction fallback both hang off that sentinel. For rows in a RowTree,
 * buildTooltipHtml adds an HTML table that can also show the share of the row's account and of all
 * models, and LongPositionValueColumn reuses it. Restriction by the value rule only shows once no
 * percentage can be computed.
 */
package jcolumn.portfolio;

import feature.selector.CorporateHotkeyEntry;
import feature.selector.SelectorConstants;

import jalrotor.ApplyFiltersTask;
import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AccountRow;
import jclient.BaseRow;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GroupRow;
import jclient.NumericColumn;
import jclient.OrderRow;
import jclient.SummaryRow;

import jcolumn.Layout;
import jcolumn.SectionPositionColumn;

import ji18n.Language;

import jtable.basic.TableCellModel;
import jtable.basic.TextRenderer;
import jtable.row.RowTree;

import jutils.ColorUtils;
import jutils.Logger;

import portfolio.PortfolioNode;
import portfolio.PortfolioTableModel;

import trader.common.tag.Tag;
import trader.rebalance.portfolio.RebalanceRow;

public class PctPositionValueColumn extends SectionPositionColumn implements ApplyFiltersTask
{
    /**
     * Pattern "#,##0.0" gives one decimal with grouping, e.g. 1234.56 becomes "1,234.6".
     */
    private static final NumberFormat decimalFormat = new DecimalFormat("#,##0.0");

    /**
     * Shared value source for model rows and parent rows; only its numbers are used.
     */
    private static final NumericColumn valueColumn = new PositionValueColumn();

    public PctPositionValueColumn()
    {
        super(93, 1187);

        m_alignment = SwingConstants.RIGHT;
        m_width = 90;

        m_title = Language.getString("Pct_Market_Value");
        m_toolTip = Language.getString("Postion_Value_Pct_Tip");
    }

    @Override
    public void initLayout(ClientApplication app, Layout layout, int section)
    {
        // Passes 93, matching the constructor, in place of the given section.
        super.initLayout(app, layout, 93);
    }

    @Override
    public CorporateHotkeyEntry getFilterType() {
        return SelectorConstants.POSITION_VALUE;
    }

    @Override
    public void renderRow(BaseRow row, boolean selected, Component cell)
    {
        // Only account and group rows are drawn by the inherited renderer; any other row leaves
        // the cell untouched here.
        if ((row instanceof AccountRow)) {
            super.renderRow(row, selected, cell);
        }
        else if ((row instanceof GroupRow))
            super.renderRow(row, selected, cell);
    }

    @Override
    public String getHeaderTooltip(TableCellModel model)
    {
        if ((model instanceof PortfolioTableModel)) {
            return Language.getString("Postion_Value_NLV_Pct_Tip");
        }
        return super.getHeaderTooltip(model);
    }

    public boolean isSortable()
    {
        return true;
    }

    @Override
    public Object getDisplayValue(OrderRow row)
    {
        double pct = getRowValue(row);

        // A computed percentage wins over restriction; only the sentinel path consults the value
        // rule.
        if (pct != Double.MAX_VALUE) {
            return formatValue(row, pct);
        }

        return getControl().getRuleSet().getValueRule().isHidden(row.getContract(), ruleKey((Object) row)) ? Tag.RESTRICTED.text() : null;
    }

    @Override
    protected String formatValue(OrderRow row, double value)
    {
        return formatPercent(row, value);
    }

    public static final String formatPercent(OrderRow row, double pVal) {
        // Portfolio-node rows get the plain one-decimal number; others go through
        // Logger.formatPct.
        if ((row.getNode() instanceof PortfolioNode)) {
            return Logger.format(pVal, decimalFormat);
        }
        return Logger.formatPct(pVal);
    }

    @Override
    protected double getRowValue(OrderRow row)
    {
        return computePercent(row);
    }

    static double computePercent(OrderRow row)
    {
        double value = Double.MAX_VALUE;
        // Numerator choice runs in order: rebalance rows turn their allocation into a value
        // through the portfolio totals, rows with a contract use the position value, and
        // contract-less rows in a RowTree ask valueColumn; anything else stays at the sentinel.
        if ((row instanceof RebalanceRow)) {
            double allocation = ((RebalanceRow)row).getAllocation();

            value = getControl().getPortfolioTotals().fromAllocation(allocation, row.getCurrency());
        }
        else if (row.getContract() != null) {
            value = PositionValueColumn.positionValue(row);
        }
        else if (isModelRow(row)) {
            value = row.getValue(valueColumn, true);
        }

        double parentTotal = (row instanceof AccountRow) ? ((AccountRow)row).getAccount().getAccountValue() : getControl().getPortfolioTotals().getNetLiquidation();

        // For example, a base-currency value of 25,000 against a net liquidation of 200,000 gives
        // 25,000 * 100 / 200,000 = 12.5.
        return computePctOf(value, parentTotal, row.getCurrency());
    }

    private static boolean isModelRow(OrderRow row)
    {
        return (row.getNode() != null) && ((row.getNode().getTree() instanceof RowTree));
    }

    private static double computePctOf(double value, double parentTotal, String ccy)
    {
        // A null currency means nothing can be converted, so the result is the sentinel.
        if (ccy == null) {
            return Double.MAX_VALUE;
        }

        double converted = getControl().getPortfolioTotals().toBase(value, ccy);

        // Both a failed conversion and a zero total yield the sentinel, which keeps the division
        // from running on zero.
        return (converted != Double.MAX_VALUE) && (parentTotal != 0.0D) ? converted * 100.0D / parentTotal : Double.MAX_VALUE;
    }

    private static double computePctOfParent(double value, OrderRow parent, String ccy)
    {
        if (parent == null) {
            return Double.MAX_VALUE;
        }

        // The value and the parent's own value are each converted to base before dividing, so a
        // row and its parent may hold different currencies; e.g. 10,000 against 40,000 gives 25.
        double converted = getControl().getPortfolioTotals().toBase(value, ccy);

        double parentValue = parent.getValue(valueColumn, true);
        double convertedParent = getControl().getPortfolioTotals().toBase(parentValue, parent.getCurrency());

        // Logger.isValid screens the parent value, while the child is only checked against the
        // sentinel.
        return (converted != Double.MAX_VALUE) && (Logger.isValid(convertedParent)) ? converted / convertedParent * 100.0D : Double.MAX_VALUE;
    }

    @Override
    protected boolean isRangeColumn() {
        return false;
    }

    @Override
    public void renderCell(OrderRow row, boolean selected, Component cell)
    {
        super.renderCell(row, selected, cell);

        ErrorCodes contract = row.getContract();
        // Rows with an inactive contract are greyed, but model rows keep their color.
        if ((contract != null) && (!row.isModel()) && (!contract.getStatus().isActive()))
            cell.setForeground(ColorUtils.INACTIVE_COLOR);
    }

    @Override
    public String getToolTipText(TableCellModel model, Object o, MouseEvent event)
    {
        OrderRow row = (OrderRow)o;

        String tip = buildTooltipHtml(model, row);
        if (Logger.hasText(tip))
            return tip;
        // Mixed summary rows get the summary tip regardless of restriction.
        if (row.isSummary()) {
            if (((SummaryRow)row).isMixed()) {
                return Tag.SUMMARY_TIP.text();
            }
            return getControl().getRuleSet().getValueRule().isHidden(row.getContract(), ruleKey((Object) row)) ? Tag.RESTRICTED_TIP.text() : null;
        }

        return getControl().getRuleSet().getValueRule().isHidden(row.getContract(), ruleKey((Object) row)) ? Tag.RESTRICTED_TIP.text() : null;
    }

    public static String buildTooltipHtml(TableCellModel model, OrderRow row)
    {
        // Only rows in a RowTree get the table; returning null lets callers fall back to their own
        // tooltip.
        if (!isModelRow(row)) {
            return null;
        }

        RowTree parent = (RowTree)row.getNode().getTree();
        double value;
        if (row.getContract() != null) {
            value = PositionValueColumn.positionValue(row);
        }
        else {
            value = row.getValue(valueColumn, true);
        }

        if (value == Double.MAX_VALUE) {
            return null;
        }

        double accountPct = Double.MAX_VALUE;
        double modelsPct = Double.MAX_VALUE;

        // Same total as computePercent, so the last tooltip column matches the cell.
        double parentTotal = (row instanceof AccountRow) ? ((AccountRow)row).getAccount().getAccountValue() : getControl().getPortfolioTotals().getNetLiquidation();

        double pctOfTotal = computePctOf(value, parentTotal, row.getCurrency());

        AccountSpec acct = row.getAccountSpec();
        if ((acct != null) && (acct.hasModels()))
        {
            // Core accounts are looked up in the tree under the key "Core", others under their
            // name.
            String acctId = acct.isCore() ? "Core" : acct.getName();

            OrderRow acctRow = parent.getRow(acctId);
            // When the row is itself the account row, its share of itself is skipped.
            if (acctRow != row) {
                accountPct = computePctOfParent(value, acctRow, row.getCurrency());
            }

            // non-core accounts also show their share of all models
            if (!acct.isCore())
                modelsPct = computePctOfParent(value, parent.getRow("Models Root Row"), row.getCurrency());
        }

        // The last column is labelled total net liquidation in the portfolio table and account
        // elsewhere.
        String acctLabel = (model instanceof PortfolioTableModel) ? Language.getString("Total_Net_Liq") : Language.getString("Account");
        StringBuilder html = new StringBuilder();
        html.append("<html>");
        html.append("<table>");
        html.append("<tr>");
        html.append("<th>").append(Language.getString("Market_Value"));
        html.append("</th>");
        // Each percentage header is emitted under the same sentinel test as its data cell below,
        // so headers and values stay aligned; the account column can only appear when acct is
        // non-null, since accountPct is set only inside that branch.
        html.append(accountPct != Double.MAX_VALUE ? "<th>" + Language.format("Pct_of", new String[] { acct.getName() }) + "</th>" : "").append(modelsPct != Double.MAX_VALUE ? "<th>" + Language.format("Pct_of", new String[] { Language.getString("All_Models") }) + "</th>" : "").append(pctOfTotal != Double.MAX_VALUE ? "<th>" + Language.format("Pct_of", new String[] { acctLabel }) + "</th>" : "");

        html.append("</tr>");

        html.append("<tr>");
        // The market value column is always present, since the sentinel case returned earlier.
        html.append("<td>").append(Logger.formatAmount(value));
        html.append("</td>");
        html.append(accountPct != Double.MAX_VALUE ? "<td>" + Logger.formatPct(accountPct) + "</td>" : "").append(modelsPct != Double.MAX_VALUE ? "<td>" + Logger.formatPct(modelsPct) + "</td>" : "").append(pctOfTotal != Double.MAX_VALUE ? "<td>" + Logger.formatPct(pctOfTotal) + "</td>" : "");

        html.append("</tr>");
        html.append("</table>");
        html.append("</html>");
        return html.toString();
    }

    @Override
    public void renderValue(SummaryRow row, Component cell)
    {
        row.renderPercentValue(cell);
    }

    @Override
    public double getCellValue(SummaryRow row)
    {
        // Summary rows use their own precomputed percentage rather than computePercent.
        return row.getPercentValue();
    }

    @Override
    public TableCellRenderer getCellRenderer(TableCellModel model)
    {
        return TextRenderer.INSTANCE;
    }
}
