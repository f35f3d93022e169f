/*
 * Routes greek portfolio payloads, unparsed, as a data stream to a recipient registered on the
 * contract, tagged with that recipient's request id. When no recipient exists the data is dropped
 * with a debug log. The tick is disabled and unsupported by every product type.
 */
package torlerel;

import feature.greekportfolio.AlarmErrorHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Set;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

public class GreekPortfolioTick extends TorleRelTag {

    public GreekPortfolioTick() {
        super(256, "GreekPortfolio");
    }

    @Override
    public boolean isSupportedBy(SecurityType productType) {
        return false;
    }

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        // A null contract counts as valid. Otherwise the contract is valid when greek portfolio is
        // enabled, or when by-currency mode is on and the currency equals "USD". For example,
        // by-currency mode with "EUR" gives false.
        return ec == null
                ? true
                : ec.isGreekPortfolioEnabled()
                        ? true
                        : ec.isGreekPortfolioByCurrency()
                                ? "USD".equals( ec.currency())
                                : false;
    }

    @Override
    public int parseTick( int genTickCode, double price, byte[] data, MarketDataRecord record, int conId, MarketDataType req) {
        Set greekPortfolioRecipients = record.contract().records().recipients().greekPortfolioRecipients();
        if (greekPortfolioRecipients != null && greekPortfolioRecipients.size() > 0) {

            // only the first recipient receives the data
            AlarmErrorHandler greekPortfolioRec = (AlarmErrorHandler) greekPortfolioRecipients.iterator().next();

            ByteArrayInputStream bais = new ByteArrayInputStream( data);
            DataInputStream dis = new DataInputStream( bais);
            
            // The stream is handed over open; this method neither reads nor closes it.
            greekPortfolioRec.onData(dis, greekPortfolioRec.request().requestId());
        } else {
            jutils.Logger.debug( "ignore greek portfolio data: no subcriber anymore");
        }
        return -1;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
