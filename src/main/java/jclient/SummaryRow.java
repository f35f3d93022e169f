package jclient;

import java.awt.Component;

/**
 * A row that sums other rows: the portfolio columns take its long and percent values from it.
 */
public interface SummaryRow {
	double getLongValue();

	void renderLongValue(Component cell);

	double getPercentValue();

	void renderPercentValue(Component cell);

	/** Whether the summed rows are of different kinds, so their sum means little. */
	boolean isMixed();

	/** The long market value of the session account's positions. */
	static double getTotalLongValue() {
		return jcolumn.ColumnControl.get().getPortfolioTotals().getLongValue();
	}
}
