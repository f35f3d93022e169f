package trader.rebalance.order;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.ErrorCodes;
import jclient.Order;

import jfa.profiles.Allocation;

import jfix.Sides;

import jtable.jtsrow.TableRow;
import jtable.row.PositionUtil;

import jutils.Logger;

import trader.common.PriceRules;

/**
 *	Represents a single profile allocation.
 */
class AllocationRow extends TableRow {
	/**
	 * Shared across all rows, so ids are unique within the process and increase with each row
	 * created.
	 */
	private static final AtomicInteger idCounter = new AtomicInteger();
	
	private final int id = idCounter.incrementAndGet();
	private final Allocation allocation;
	private final Order order;
	/**
	 * Starts as the invalid sentinel until AllocationUpdateHandler sets a target, so getDifference
	 * reports MAX_VALUE until then.
	 */
	private double targetValue = Double.MAX_VALUE;
	
	/**
	 * Obtains the allocation associated with this row.
	 * 
	 * @return	The allocation.
	 */
	Allocation getAllocation() {
		return allocation;
	}

	/**
	 * Obtains the session (application) associated with the row.
	 */
	ErrorCodes getSession() {
		return order.details();
	}
	
	/**
	 * Updates the value for the target column.
	 * 
	 * @param	target	The new target value.
	 */
	void setTargetValue(double target) {
		this.targetValue = target;
	}
	
	public int getId() {
		return id;
	}

	/**
	 * Assembles a row for the inline profile table.
	 * 
	 * @param	order	The order.
	 * @param	allocation	The associated allocation.
	 */
	AllocationRow(Order order, Allocation allocation) {
		this.order = order;
		this.allocation = allocation;
	}
	
	/**
	 * Indicates whether the row has a matched difference or not.
	 * 
	 * @return	{@code true} if the row has a matched difference; {@code false} otherwise.
	 */
	boolean isMatched() { 
		// Matched means the computed value is positive and exceeds the target, so the difference
		// is negative.
		return getDifference() < 0 && computeValue() > 0;
	}
	
	//***************************************************			column value manipulation

	/**
	 * Obtains the account name.
	 * 
	 * @return	{@code String} with the account name.
	 */
	String getAccountName() {
		return allocation.getAccount();
	}

	/**
	 * Obtains the market value for this account.
	 * 
	 * @return	The current market value for this account.
	 */
	double getMarketValue() {
		double marketValue;
		// Falls back to 0 when the position lookup yields a value that is not valid.
		if (Logger.isValid(marketValue = PositionUtil.getPosition(getSession(), new AccountSpec(getAccountName()), false))) {
			return marketValue;
		}
		return 0;
	}
	
	/**
	 * Obtains the quantity by which the position should by adjusted.
	 * @return	A numeric value with the quantity.
	 */
	double getQuantity() {
		return getAllocation().getQuantity();
	}
	
	/**
	 * Obtains the signed quantity for the current account.
	 * 
	 * @return	The signed quantity.
	 */
	double getSignedQuantity() {
		double quantity = getQuantity();
		// Sells are negated, so the sign of the quantity follows the order side.
		return Sides.isBuy(order.getSide()) ? quantity : -quantity;
	}

	/**
	 * Obtains the difference between the target value and the computed value.
	 */
	double getDifference() {
		double target, difference;
		// Either value being invalid yields the Double.MAX_VALUE sentinel rather than a
		// difference.
		if (Logger.isValid(target = targetValue) && Logger.isValid(difference = computeValue())) {
			return target - difference;
		}
		return Double.MAX_VALUE;
	}

	private double computeValue() {
		int stepSize = order.getStepSize();
		// A step size of 0 returns 0 before the division below can run.
		if (stepSize == 0) {
			return 0;
		}

		double price;
		if (Logger.isValid(price = PriceRules.forOrder(order).price())) {
			int factor;
			if (Logger.isValidSize(stepSize)) {
				// Short orders give a negative value.
				factor = order.isLong() ? 1 : -1;
			} else {
				return Double.MAX_VALUE;
			}
			// Example: a price of 50, a quantity of 100 and a step size of 10 on a long order give
			// 1 * 50 * 100 / 10 = 500.
			return factor * price * getQuantity() / stepSize;
		}
		return Double.MAX_VALUE;
	}
}
