/*
 * Decodes two big-endian ints, call volume then put volume, into the record and notifies
 * listeners; validity follows the inherited volatility-tick rule.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

public class OptionVolumeTick extends BaseTorleRel {

    public OptionVolumeTick() {
        super(100, "Option Volume");
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int callVol = in.readInt(); 
            int putVol = in.readInt();
            // Both reads come before the setters, so a payload under eight bytes throws before
            // either value is set, and nothing is notified.
            record.setCallVolume(callVol);
            record.setPutVolume(putVol);
            record.notifyListeners();
        } catch (IOException e) {
            jutils.Logger.error( "option volume parse error");
        }
        return -1;
    }
}
