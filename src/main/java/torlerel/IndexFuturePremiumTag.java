/*
 * Parses tag 162, an index future premium, from the tick payload into the market data record. The
 * tag is supported only for futures and is valid for any contract.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

import jutils.Logger;

class IndexFuturePremiumTag extends TorleRelTag {

	IndexFuturePremiumTag() {
		super(162, "Index Future Premium");
	}
	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return true;
	}
	@Override
	public boolean isSupportedBy(SecurityType securityType) {
		return securityType == SecurityType.FUTURE;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		// The payload is read as a single big-endian double.
		DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
		try {
			ecRecord.setIndexFuturePremium(ds.readDouble());
		} catch (IOException e) {
			Logger.log("Index premium parse error");
		}
		// Listeners are notified even when the read fails; in that case the stored premium is left
		// as it was.
		ecRecord.fireChanged();
		return fieldPrice;
	}
}
