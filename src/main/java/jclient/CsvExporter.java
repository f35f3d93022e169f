package jclient;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import trader.rebalance.portfolio.RebalanceRow;
import trader.rebalance.portfolio.RebalanceTable;

/**
 * Writes the rebalance table's targets to a CSV file: a header line, then one line a row with its
 * symbol and target percent (empty when the row has none).
 */
public class CsvExporter {

	public static final String HEADER = "Symbol,Target %";

	private final ClientApplication app;

	public CsvExporter(ClientApplication app) {
		this.app = app;
	}

	/** Writes the file and returns the message that tells what was written. */
	public String write(String path, RebalanceTable table) throws IOException {
		int count = 0;
		try (PrintWriter out = new PrintWriter(new FileWriter(path))) {
			out.println(HEADER);
			for (int ix = 0; ix < table.getRowCount(); ix++) {
				OrderRow row = table.rowAt(ix);
				if (!(row instanceof RebalanceRow) || ((RebalanceRow) row).symbol() == null) {
					continue;
				}
				RebalanceRow rebalanceRow = (RebalanceRow) row;
				double target = rebalanceRow.targetPercent();
				out.println(rebalanceRow.symbol() + "," + (target == Double.MAX_VALUE ? "" : String.valueOf(target)));
				count++;
			}
		}
		return count + " rows exported to " + path;
	}
}
