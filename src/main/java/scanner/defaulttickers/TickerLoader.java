package scanner.defaulttickers;

import jclient.GridCellPanel;

public class TickerLoader {

	public static void load(TickerSet p0, TickerSet p1, TickerSet p2, GridCellPanel p3) {
	}
}
