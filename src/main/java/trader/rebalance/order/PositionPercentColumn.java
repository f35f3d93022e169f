/*
 * Read-only singleton column showing a percentage for each allocation row, formatted by
 * Logger.formatPercent. The value adds the row's signed quantity (positive for a buy, negative for
 * a sell) to its market value. It passes that total, with the account's entry from the active
 * rebalance profile's data, to the session's toPercent. Sorting goes through
 * PositionPercentComparator, which calls sortKey and so recomputes the value that is shown.
 */
package trader.rebalance.order;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ClientApplication;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.BaseTableModel;
import jtable.basic.NonEditableColumn;

import jutils.Logger;

import trader.common.tag.DateTimeTags;
import trader.rebalance.RebalanceProfile;
import trader.rebalance.data.RebalanceData;

/**
 *	Implements the Position Percent column (% of Net Liquidation value).
 */
class PositionPercentColumn extends NonEditableColumn implements IInlineProfileColumn  {
	private static final Comparator comparator = new PositionPercentComparator();
	
	static final IInlineProfileColumn INSTANCE = new PositionPercentColumn();

	public String getHeaderText() {
		return DateTimeTags.POSITION_PERCENT.displayName();
	}

	public String tooltip(AllocationTableModel model) {
		return Language.getText("Percent_of_Net_Liq_tooltip");
	}
	
	@Override
	public int preferredWidth() {
		return 90;
	}

	/**	Constructor: private because this class follows the singleton pattern. */
	private PositionPercentColumn() {
	}

	public void renderCell(AllocationTableModel model, AllocationRow row, Component component, boolean isSelected, boolean hasFocus) {
		if (RebalanceSupport.mode == 0 && !(component instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) component;
		double d = percentValue(row);
		label.setText(Logger.formatPercent(d));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**	Comparator used to sort this column. */
	public Comparator comparator(SortContext table) {
		return comparator;
	}
	
	private static double percentValue(AllocationRow row) {
		double marketValue = row.getMarketValue();
		double signedQuantity = row.getSignedQuantity();
		// With a nonzero RebalanceSupport.mode, the raw market value is returned instead of a
		// percentage.
		if (RebalanceSupport.mode != 0) {
			return marketValue;
		}
		// If either input fails Logger.isValid, Double.MAX_VALUE is returned. Example: a market
		// value of 1000 on a sell of 200 gives a total of 800, which is passed to toPercent.
		if (Logger.isValid(marketValue) && Logger.isValid(signedQuantity)) {
			double totalValue = marketValue + signedQuantity;
			double target = targetPercent(row.getAccountName());
			
			return row.getSession().toPercent(totalValue, target);
		}
		return Double.MAX_VALUE;
	}

	private static double targetPercent(String accountName) {
		RebalanceProfile profile = ClientApplication.getPlatform().services().rebalanceService().activeProfile();
		// With no active profile or no rebalance data the target is 0.0; otherwise the entry for
		// this account name supplies it.
		RebalanceData data = profile == null ? null : profile.getRebalanceData();
		return data == null ? 0.0 : data.getEntry(accountName).value();
	}

	/*	Untyped entry points, forwarding to the typed methods above.	*/
	@Override
	public String headerTooltip(BaseTableModel model) {
		return tooltip((AllocationTableModel) model);
	}

	public void render(BaseTableModel model, Object row, Component component, boolean isSelected, boolean hasFocus) {
		renderCell((AllocationTableModel) model, (AllocationRow) row, component, isSelected, hasFocus);
	}

	static double sortKey(AllocationRow row) {
		return percentValue(row);
	}
}
