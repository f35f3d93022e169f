/*
 * Parses tag 411, real-time historical volatility, as one double from the payload into the
 * record's statistics, and notifies listeners.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

import jutils.Logger;

public class RealtimeVolatilityTag extends BaseTorleRel {

	public RealtimeVolatilityTag() {
		super(411, "Real-Time Historical Volatility");
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
		try {
			double volatility = ds.readDouble();
			ecRecord.getStatistics().setHistoricalVolatility(volatility);
			// Listeners are notified only after a successful read; a parse failure is only logged.
			ecRecord.fireChanged();
		} catch (IOException e) {
			Logger.log("Realtime historical volatility parse error");
		}
		return fieldPrice;
	}


}
