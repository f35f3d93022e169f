/*
 * Decodes one big-endian double as historical volatility into the record's volatility holder and
 * notifies listeners, under the inherited volatility-tick rule.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

public class HistoricalVolatilityTick extends BaseTorleRel {

    public HistoricalVolatilityTick() {
        super(104, "Historical Volatility");
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // A payload under eight bytes throws here, so nothing is stored or notified; the
            // method returns -1 either way.
            double hvol = in.readDouble();
            record.volatility().setHistoricalVolatility(hvol);
            record.notifyListeners();
        } catch (IOException e) {
            jutils.Logger.error( "history volatility parse error");
        }
        return -1;
    }
}
