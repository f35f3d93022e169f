package feature.pricehistory;

import java.awt.Window;

import feature.pricehistory.columns.ColumnSet;

/**
 * The price history as its actions use it: its columns, its view, and the export of its bars.
 */
public interface PriceHistoryModel extends PriceHistory {

    ColumnSet getColumnSet();

    /** The date (yyyyMMdd) of the oldest bar shown, today's date without bars. */
    String getFirstDate();

    /** Writes the daily bars from start to end into the CSV file. */
    void exportPrices(long endTime, long startTime, String filePath, Window owner);
}
