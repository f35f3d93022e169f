package jclient;

import trader.rebalance.portfolio.RebalanceRow;

/**
 * The percents of a rebalance row as they are summed: an unknown percent (Double.MAX_VALUE)
 * counts as 0. Row units are the units a row's percent is kept in: percents of the net
 * liquidation for a row whose divisor is 100.
 */
public class RowPercents {

	private RowPercents() {
	}

	/** The percent of the net liquidation the row's position holds. */
	public static double positionPercent(RebalanceRow row) {
		return known(row.currentPercent());
	}

	/** The row's percent before any target: the base the targets are spread from. */
	public static double currentPercent(RebalanceRow row) {
		return known(row.basePercent());
	}

	public static double targetPercent(RebalanceRow row) {
		return known(row.targetPercent());
	}

	/** A percent in the row's units; an unknown percent stays unknown. */
	public static double toRowUnits(double percent, RebalanceRow row) {
		if (percent == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		return percent * row.nlvDivisor();
	}

	/** A value in the row's units as a percent; an unknown value stays unknown. */
	public static double fromRowUnits(double value, RebalanceRow row) {
		if (value == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		return value / row.nlvDivisor();
	}

	private static double known(double percent) {
		return percent == Double.MAX_VALUE ? 0.0 : percent;
	}
}
