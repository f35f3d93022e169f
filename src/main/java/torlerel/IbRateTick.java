/*
 * Decodes one big-endian double as the contract's rate and stores it on the record. The tick is
 * valid only for a non-null contract that reports rate support.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

public class IbRateTick extends TorleRelTag {

    public IbRateTick() {
        super( 381, "IB Rate");
    }
    
    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        // A null contract is never valid; otherwise validity equals supportsIbRate.
        return ec == null
                ? false
                : ec.supportsIbRate()
                        ? true
                        : false;
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            double value = in.readDouble();
            
            // log only the first rate received
            if (record.ibRate() == Double.MAX_VALUE) {
                jutils.Logger.log( "IB Rate for " + record.contract().displayName() + ": " + value);
            }
            
            record.setIbRate( value);
            
        } catch (Exception e) {
            jutils.Logger.err( "IB Rate parse error", e);
        }
        return -1;
    }
}
