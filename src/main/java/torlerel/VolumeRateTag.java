/*
 * Parses tag 295, a volume rate, as one double into the tick record for the market data type, and
 * subscribes that record. The tag is passive and valid for any non-combo contract.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.record.ClientTickRecord;

import jutils.Logger;

public class VolumeRateTag extends TorleRelTag {

	@Override
	public boolean isPassive() {
		return true;
	}

	public VolumeRateTag() {
		super(295, "VolumeRate");
	}

	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return !ErrorCodes.isCombo(ec);
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		try {
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
			double volumeRate = ds.readDouble();
			// The record is selected only after the read succeeds, so a short payload changes
			// nothing.
			ClientTickRecord tickRecord = selectRecord(ecRecord, type);
			tickRecord.setVolumeRate(volumeRate);
            subscribe(ecRecord, type);
        } catch (Exception e) {
			// Any exception, from the read or from the record calls, is only logged with the tag
			// name; -1 is returned either way.
			Logger.log(getName() +" processing error " + e.getMessage());
		}
		return fieldPrice;
	}
}
