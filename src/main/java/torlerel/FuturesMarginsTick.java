/*
 * Decodes four big-endian doubles (initial and maintenance margins, intraday and overnight) onto
 * the record and hands the result to the callback waiting for that conid. Callers register a
 * callback per conid. Each parse removes that callback and fires it once, so a later tick for the
 * same conid reaches nobody until the next register. A callback may receive null, either when
 * parsing produced no margins or when another callback replaced it.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

public class FuturesMarginsTick extends TorleRelTag {
    private static final String NAME = "FuturesMargins";

    // callbacks waiting for margins, keyed by conid
    private final ConcurrentMap pendingRequests = new ConcurrentHashMap();

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        return ec.secType().supportsFuturesMargins();
    }

    FuturesMarginsTick() {
        super(407, NAME);
    }

    @Override
    public int parseTick( int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        jclient.record.FuturesMargins margins = null;

        // empty data leaves the margins unset
        try {
            // Margins are built only after all four reads succeed. A payload under 32 bytes
            // therefore leaves margins null and the record untouched, and the callback still fires
            // with null.
            if (data.length > 0) {   
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                double initialIntradayMargin = sanitize(in.readDouble());
                double maintenanceIntradayMargin = sanitize(in.readDouble());
                double initialOvernightMargin = sanitize(in.readDouble());
                double maintenanceOvernightMargin = sanitize(in.readDouble());
                margins = new jclient.record.FuturesMargins(initialIntradayMargin,maintenanceIntradayMargin,initialOvernightMargin,maintenanceOvernightMargin);
                record.setFuturesMargins(margins);
            }
        } catch (Exception ex) {
            jutils.Logger.err( "Futures Margins parse error", ex);
        }

        jutils.Logger.debug( "FUTURES MARGINS: Data arrived conid:" + conId + " serverTag:" + genTickCode + "[" + margins + "]");
        // Delivery sits outside the try, so a waiting callback is released even when parsing
        // failed.
        deliver(conId, margins);
        return -1;
    }

    /**
     * Examples: 0.0, -5.0 and NaN each become Double.MAX_VALUE, while 1200.5 passes through
     * unchanged.
     */
    private double sanitize(double val) {
        // infinite, NaN and non-positive values become Double.MAX_VALUE
        if (Double.isInfinite(val) || Double.isNaN(val) || val <= 0) {
            return Double.MAX_VALUE;
        }
        return val;
    }

    private void deliver( int conId, jclient.record.FuturesMargins margins) {
        // Using remove instead of get makes each registered callback fire at most once. The int
        // conid is boxed to match the keys that register puts.
        TickCallback callback = (TickCallback) pendingRequests.remove(conId);
        if (callback == null) {
            return;
        }
        callback.accept(margins);
    }

    public void register(int conId, TickCallback callback) {
        // a replaced callback is notified with null
        TickCallback previous = (TickCallback) pendingRequests.put(conId, callback);
        if (previous == null) {
            return;
        }
        previous.accept( null);
    }
}
