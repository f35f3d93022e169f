/*
 * Decodes a frozen underlying price payload and passes its values, with the tick price, to the
 * frozen handler of the underlying-price service. The tick is disabled and unsupported by every
 * product type; validity follows the contract's security type.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

public class UnderlyingFrozenPriceTick extends TorleRelTag {

    public UnderlyingFrozenPriceTick() {
        super(317, "UnderlyingFrozenPrice");
    }


    @Override
    public boolean isSupportedBy(SecurityType productType) {
        return false;
    }


    @Override
    public boolean isValid(ErrorCodes ec, OverrideValidityCheck check) {
        return ec.secType().supportsUnderlyingFrozenPrice();
    }

    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            double bondPrice = in.readDouble();
            int level = in.readInt();
            // The payload spans 16 bytes: an 8-byte double and two 4-byte ints, the last widened
            // to long.
            long timeMillis = in.readInt();
            services().underlyingPrices().frozen().onFrozenPrice(record.contract(), price, bondPrice, level, timeMillis);
            
        } catch (Exception e) {
            jutils.Logger.err( "ssx parse error", e);
        }
        return -1;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
