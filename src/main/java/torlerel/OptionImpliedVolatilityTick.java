/*
 * Decodes one big-endian double as implied volatility into the record and notifies listeners,
 * under the inherited volatility-tick validity rule.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

public class OptionImpliedVolatilityTick extends BaseTorleRel {

    public OptionImpliedVolatilityTick() {
        super(106, "Option Implied Volatility");
    }

    @Override
    public int parseTick( int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            double vol = in.readDouble();
            // Zero maps to Double.MAX_VALUE: 0.0 is stored as MAX_VALUE, while 0.25 is stored as
            // is.
            record.setImpliedVolatility( vol == 0.0 ? Double.MAX_VALUE : vol);
            record.notifyListeners();
        } catch (IOException e) {
            jutils.Logger.error( "implied volatility parse error");
        }
        return -1;
    }
}
