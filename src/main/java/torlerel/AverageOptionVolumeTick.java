/*
 * Decodes a payload of two big-endian ints, average call volume then average put volume, into the
 * market data record and notifies its listeners; validity follows the inherited volatility-tick
 * rule.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

public class AverageOptionVolumeTick extends BaseTorleRel {

    public AverageOptionVolumeTick() {
        super(105, "Average Opt Volume");
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int callVol = in.readInt();
            int putVol = in.readInt();
            // Both reads finish before either setter runs, so a payload under eight bytes throws
            // first and leaves the record unchanged and unnotified.
            record.setAvgCallVolume(callVol);
            record.setAvgPutVolume(putVol);
            record.notifyListeners();
        } catch (IOException e) {
            jutils.Logger.error( "close option volume parse error");
        }
        return -1;
    }
}
