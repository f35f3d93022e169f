package feature.tape.columns;

import com.ib.chart.timesales.columns.ColumnFactory;
import com.ib.chart.timesales.columns.ColumnSet;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.IConfigurableColumn;

/**
 * Makes the tape's columns: its own kinds of the price and size columns, any other column as the
 * time and sales window makes it.
 */
public class TapeColumnFactory {
	private TapeColumnFactory() {
	}

	public static IConfigurableColumn createColumn(ColumnDescription column, ColumnSet columns) {
		if (column == ColumnDescriptions.BID_SIZE) {
			return new TapeBidSizeColumn();
		} else if (column == ColumnDescriptions.BID_PRICE) {
			return new TapeBidPriceColumn();
		} else if (column == ColumnDescriptions.ASK_PRICE) {
			return new TapeAskPriceColumn();
		} else if (column == ColumnDescriptions.ASK_SIZE) {
			return new TapeAskSizeColumn();
		} else if (column == ColumnDescriptions.LAST_PRICE) {
			return new TapeLastPriceColumn(columns);
		} else if (column == ColumnDescriptions.LAST_SIZE) {
			return new TapeLastSizeColumn();
		} else if (column == ColumnDescriptions.MIDPOINT) {
			return new TapeMidpointColumn();
		}
		return ColumnFactory.createColumn(column);
	}
}
