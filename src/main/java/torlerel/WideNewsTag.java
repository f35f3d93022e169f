/*
 * News tag 292. Incoming payloads go to the news client together with the record's contract. Its
 * tick handlers are TopNewsSubscription, which key requests by their subscribers' news sources.
 * Requests use exchange "NEWS", the contract's product type and no price source. The tag is
 * disabled and supported by no security type.
 */
package torlerel;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

import jalrorio.LegBag;

import feature.rss.reuters.ReutersNewsClient;

import jutils.Logger;

public class WideNewsTag extends TorleRelTag {

	public WideNewsTag() {
		super(292, "Wide_news");
	}
    @Override
    public boolean isSupportedBy(SecurityType securityType) {
        return false;
    }

    @Override
	public boolean isEnabled() {
		return false;
	}

    @Override
    public String getExchangeName(ErrorCodes ec) {
        return "NEWS";
    }

    @Override
    public SecurityType getProductType(ErrorCodes ec) {
        return ec.getProductType();
    }

    @Override
    public LegBag getPriceSource(ErrorCodes ec) {
        return null;
    }

    @Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		// Valid only when news is enabled in settings, the permissions list at least one provider
		// for the symbol, and the news client supports the tick.
		return getDataSource().getSettings().getNewsConfig().isEnabled() && getDataSource().getSettings().getPermissions().getNewsPermissions().getProviders(ec.getSymbol()).length > 0 && ReutersNewsClient.isTickSupported();
	}

	@Override
	public int getPrecision(ErrorCodes ec) {
		// Uses the underlying conid when it is nonzero, else the contract's own conid; for
		// example, underlying 0 and conid 42 gives 42.
		return ec.getUnderlyingConid() != 0 ? ec.getUnderlyingConid() : ec.getConid();
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		try {
			// Any exception from the client is logged, and -1 is returned either way.
			ReutersNewsClient.onWideNewsReceived(data, ecRecord.getContract());
		} catch (Exception e) {
			Logger.error("Top News parse error", e);
		}
		return fieldPrice;
	}


	public TickSubscription createTopNewsSubscription(TickDataSet dataSet) {
		return new TopNewsSubscription(dataSet, this);
	}


	@Override
	public TorleRelSubscription createTickHandler(TickDataSet dataSet) {
		// Every tick handler for this tag is a TopNewsSubscription.
		return createTopNewsSubscription(dataSet);
	}


}
