/*
 * Parses tag 318, the last trade in regular trading hours, into the tick record for the market
 * data type, then subscribes that record. The tag is valid only for contracts whose details have
 * regular trading hours.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.record.ClientTickRecord;

import jutils.Logger;

public class LastRthTradeTag extends TorleRelTag {

	public LastRthTradeTag() {
		super(318, "LastRTHTrade");
	}


	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return ec.getContractDetails().hasRegularTradingHours();
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		try {
			// The payload is a double price, then an int that is read and discarded, then an int
			// size.
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
			double price = ds.readDouble();
			ds.readInt();
			int amount = ds.readInt();
			// All reads come first, so a short payload changes nothing and skips subscribe; the
			// catch only logs the message.
			ClientTickRecord tickRecord = selectRecord(ecRecord, type);
			tickRecord.setSize(amount);
			tickRecord.setPrice(price);
            subscribe(ecRecord, type);
        } catch (Exception e) {
			Logger.log(getName() + " processing error " + e.getMessage());
		}
		return fieldPrice;
	}




}
