/*
 * Decodes RFQ payloads with the shared decoder and stores the tick price on the record's RFQ data.
 * It then forwards each resulting market data update to an RFQ recipient registered on the
 * contract. The tick is hidden, disabled and unsupported by every product type, and is valid
 * unless the contract is RFQ-blocked.
 */
package torlerel;

import java.util.List;
import java.util.Set;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

import rallero.TorleRelDecoder;
import rallero.Settings2;
import rallero.TickContext;

import trader.action.rfq.RfqRecipient;

public class GenericRfqTick extends TorleRelTag {

    @Override
    public boolean isSupportedBy(SecurityType productType) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
    
    @Override
    public boolean isVisible() {
        return false;
    }
    
    public GenericRfqTick() {
        super(376,"GenericRfq");
    }

    @Override
    public int parseTick( int genTickCode, double price, byte[] data, MarketDataRecord record, int conId, MarketDataType req) {
        try {
            Settings2 res = TorleRelDecoder.decode( data, new TickContext(-getTickType(), price));
    
            Set rfqRecipients = record.contract().records().recipients().rfqRecipients();
            if (rfqRecipients != null && rfqRecipients.size() > 0) {
                // Only the first recipient in the set's iteration order receives the updates; any
                // others get nothing.
                RfqRecipient rfqRec = (RfqRecipient) rfqRecipients.iterator().next();
                
                record.rfqData().setPrice(price);
                
                for (MarketDataUpdate upd : (List<MarketDataUpdate>) res.updates()) {
                    rfqRec.onUpdate( upd);
                }
            } else {
                jutils.Logger.debug( "ignore generic rfq data: no subcriber anymore");
            }
            
            // Returns the decoder's status even when no recipient remained, unlike the sibling
            // ticks, which return -1.
            return res.status();
        } catch( Exception e) {
            jutils.Logger.error( "generic rfq parse error");
            // A failure in decoding or in a recipient's onUpdate is logged without its exception
            // and reported as -1.
            return -1;
        }
    }

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        return !ErrorCodes.isRfqBlocked(ec);
    }
}
