/*
 * Decodes one big-endian double as close implied volatility, stores it on the record and notifies
 * listeners. The caller picks the tick code, and validity branches on that code.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

public class CloseImpliedVolatilityTick extends BaseTorleRel {

    /**
     * Unlike its sibling ticks, this one takes its code from the caller, because isValid behaves
     * differently for each code.
     */
    public CloseImpliedVolatilityTick( int tickCode) {
        super( tickCode, "Close Implied Volatility");
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // A payload under eight bytes throws EOFException here, so nothing is stored or
            // notified; parseTick returns -1 in every case.
            double vol = in.readDouble();
            record.setCloseImpliedVolatility(vol); 
            record.notifyListeners();
        } catch (IOException e) {
            jutils.Logger.error( "close Implied volatility parse error");
        }
        return -1;
    }

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        // Code 107 uses the volatility-tick rule from BaseTorleRel, and 291 uses close implied
        // volatility support. Any other code is never valid.
        return (getTickType() == 107)
                ? super.isValid(ec, OverrideValidityCheck.NONE)
                : (getTickType() == 291)
                        ? ec.secType().supportsCloseImpliedVolatility()
                        : false;
    }
}
