package jclient;

import jalrotor.def.AccountSpec;

import java.util.Iterator;
import java.util.Set;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.portfolio.ModelCashBalance;
import jtable.row.SummaryRow;
import portfolio.PortfolioModel;

/**
 * Models a single balance.
 */
public class CashBalanceRow extends BaseAccountRow implements SummaryRow
{
	/**
	 * Peer balances.
	 */
	private final Set peers;
	/**
	 * Total.
	 */
	private final CashBalanceValues accumulator =
	  new CashBalanceValues();

	/**
	 * Gets the span.
	 *
	 * @return The span.
	 */
	@Override
	public int getSpan()
	{
		// Always 1, whatever setSpan passes to super.
		return 1;
	}

	/**
	 * Gets the 'summable' flag.
	 *
	 * @return Always true.
	 */
	@Override
	public boolean isSummable()
	{
		return true;
	}

	/**
	 * Gets the instrument type.
	 *
	 * @return The cash type.
	 */
	@Override
	public ErrorCodes getInstrumentType()
	{
		return ErrorCodes.CASH;
	}

	public double getTotal()
	{
		// The total is the cash balance, not the cash value.
		return CashBalanceValues.getCashBalance(accumulator);
	}

	/**
	 * Build.
	 *
	 * @param amodel   The model.
	 * @param apeers   The peers.
	 * @param aaccount The account.
	 */
	public CashBalanceRow(PortfolioModel amodel, Set apeers, AccountSpec aaccount)
	{
		super(amodel, aaccount.getName(), false, aaccount);
		peers = apeers;
		// The peer set is shared and changed here. Each row counts itself in the peer totals
		// below.
		peers.add(this);
	}

	/**
	 * Does nothing for a cash balance.
	 */
	@Override
	public synchronized void startTracking() {}

	/**
	 * Does nothing for a cash balance.
	 */
	@Override
	public synchronized void refresh() {}

	/**
	 * Gets the name.
	 *
	 * @return The name.
	 */
	@Override
	public String getName()
	{
		return getAccount().getName();
	}

	/**
	 * Computes a value for a particular metric using this balance.
	 *
	 * @param metric The metric.
	 * @param dirty  If we're updating this.
	 * @return The value.
	 */
	@Override
	public double computeValue(Metric2 metric, boolean dirty)
	{
		// Picks a branch by metric id or instance. Ids not matched here go to the superclass.
		if (metric.getId() == 43) {
			return CashBalanceValues.getCashValue(accumulator);
		} else if (metric == ModelCashBalance.instance) {
			return CashBalanceValues.getCashBalance(accumulator);
		} else if (130 == metric.getId()) {
			if (getAccount().isGroup()) {
				// Group accounts return Double.MAX_VALUE rather than a share.
				return Double.MAX_VALUE;
			} else {
  			// This row's share of the peers' cash value, e.g. 250 of 1000 gives 25.0. A zero total
  			// gives 0 instead of a division by zero.
  			double totalCashValue = 0.0;
  			for (Iterator i = peers.iterator(); i.hasNext();) {
  				CashBalanceRow balance = (CashBalanceRow) i.next();
  				totalCashValue += CashBalanceValues.getCashValue(balance.accumulator);
  			}
  			return jutils.Logger.isZero(totalCashValue) ? 0.0 : 100.0 *
  				CashBalanceValues.getCashValue(accumulator) / totalCashValue;
  		}
		} else if (93 == metric.getId()) {
			double totalLiquidationValue = getSummary().getNetLiquidation();
			// The share of net liquidation, e.g. 500 of 2000 gives 25.0. A zero total gives 0.
			return jutils.Logger.isZero(totalLiquidationValue) ? 0.0 :
			  100.0 * CashBalanceValues.getCashValue(accumulator) / totalLiquidationValue;
		} else if (131 == metric.getId()) {
			// The sum of all peers' cash values, this row included.
			double result = 0.0;
			for (Iterator i = peers.iterator(); i.hasNext();) {
				CashBalanceRow cashBalance = (CashBalanceRow) i.next();
				result += CashBalanceValues.getCashValue(cashBalance.accumulator);
			}
			return result;
		}
		return super.computeValue(metric, dirty);
	}

	/**
	 * Asks for a new span.
	 *
	 * @param aspan The new span.
	 */
	@Override
	public void setSpan(int aspan)
	{
		super.setSpan(aspan);
		refresh();
	}

	/**
	 * Gets a particular column.
	 *
	 * @param alayout The layout.
	 * @param aidx    The column index.
	 * @return The column.
	 */
	@Override
	public Column getColumn(Layout alayout, int aidx)
	{
		return alayout.getColumn(aidx);
	}

	/**
	 * Update based on a snapshot.
	 *
	 * @param asnapshot The snapshot.
	 */
	public void accumulate(CashBalanceValues asnapshot)
	{
		// A Double.MAX_VALUE field in the snapshot leaves that field unchanged. The two fields
		// update on their own.
		if (CashBalanceValues.getCashValue(asnapshot) != Double.MAX_VALUE) {
			CashBalanceValues.setCashValue(accumulator, CashBalanceValues.getCashValue(asnapshot));
		}
		if (CashBalanceValues.getCashBalance(asnapshot) != Double.MAX_VALUE) {
			CashBalanceValues.setCashBalance(accumulator, CashBalanceValues.getCashBalance(asnapshot));
		}
	}
}
