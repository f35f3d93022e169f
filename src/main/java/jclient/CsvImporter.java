package jclient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import trader.rebalance.portfolio.RebalanceRow;
import trader.rebalance.portfolio.RebalanceTable;

/**
 * Reads targets from a CSV file written by CsvExporter (symbol, target percent) into the rows of
 * the rebalance table with those symbols. A line that is not a symbol and a number (or an empty
 * target) is an invalid format; a symbol with no row in the table is skipped.
 */
public class CsvImporter {

	public void read(String path, RebalanceTable table) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.equals(CsvExporter.HEADER)) {
					continue;
				}
				String[] fields = line.split(",", -1);
				if (fields.length != 2) {
					throw new IOException("Invalid line: " + line);
				}
				if (fields[1].trim().length() == 0) {
					// a row exported without a target
					continue;
				}
				double target;
				try {
					target = Double.parseDouble(fields[1].trim());
				} catch (NumberFormatException e) {
					throw new IOException("Invalid target: " + line);
				}
				RebalanceRow row = findRow(table, fields[0].trim());
				if (row != null) {
					row.setRebalancePercent(target, true);
				}
			}
		}
	}

	private static RebalanceRow findRow(RebalanceTable table, String symbol) {
		for (int ix = 0; ix < table.getRowCount(); ix++) {
			OrderRow row = table.rowAt(ix);
			if (row instanceof RebalanceRow && symbol.equals(((RebalanceRow) row).symbol())) {
				return (RebalanceRow) row;
			}
		}
		return null;
	}
}
