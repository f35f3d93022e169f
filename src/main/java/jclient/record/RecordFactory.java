package jclient.record;

import java.util.ArrayList;
import java.util.List;

import jccp.DepthData;
import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.ErrorCodes;

/**
 * Makes market data updates from their text: depth changes "op side/position/size@price/" joined by
 * commas, op i (insert), u (update) or d (delete), side b (bid) or s (ask), e.g. "ib/0/3@96.84/".
 */
public class RecordFactory {

	/** The prices are the text's times the multiplier; a change that can't be read is skipped. */
	public static MarketDataUpdate createUpdate(ErrorCodes contract, String text, double multiplier) {
		DepthData depth = new DepthData();
		for (String change : text.split(",")) {
			change = change.trim();
			if (change.length() < 3) {
				continue;
			}
			String[] parts = change.substring(3).split("/");
			int at = parts.length > 1 ? parts[1].indexOf('@') : -1;
			if (at < 0) {
				continue;
			}
			try {
				depth.add(change.charAt(0), change.charAt(1) == 'b', Integer.parseInt(parts[0]),
						Double.parseDouble(parts[1].substring(0, at)), Double.parseDouble(parts[1].substring(at + 1)) * multiplier);
			} catch (NumberFormatException e) {
				jutils.Logger.log("Depth change not read: " + change);
			}
		}
		List<Object> ticks = new ArrayList<Object>();
		ticks.add(depth);
		MarketDataUpdate update = new MarketDataUpdate(MarketDataType.DEEP, ticks);
		update.setTopQuote(contract, rallero.TopQuote.ALL);
		return update;
	}
}
