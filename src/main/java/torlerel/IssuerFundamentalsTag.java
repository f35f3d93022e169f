/*
 * Parses tag 388, four issuer fundamentals, into a per-issuer record. The record is taken from the
 * issuer cache or newly created, filled with market cap, cash on hand, price to earnings and
 * dividend, put back into the cache, and its listeners are notified. A record marked unavailable,
 * or any failure, sets an error in the cache for that issuer instead. The tag is disabled and is
 * valid only for securities that have an issuer and a non-empty issuer id.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import feature.company.issuer.IssuerFundamentals;
import feature.company.issuer.IssuerFundamentalsHelper;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jutils.Logger;

public class IssuerFundamentalsTag extends TorleRelTag {

	public IssuerFundamentalsTag() {
		super(388, "Issuer Fundamentals");
	}

    @Override
    public boolean isEnabled() {
        return false;
    }

	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return ec.getSecurityType().hasIssuer() && Logger.isNotEmpty(ec.getIssuerId());
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord tickRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		try {
			IssuerFundamentals rec = getDataSource().getServices().getIssuerCache().get(tickRecord.getContract().getIssuerId());
			if (rec == null) {
				rec = IssuerFundamentalsHelper.create(tickRecord.getContract().getIssuerId());
			}
			// An unavailable record is neither updated nor put back; only the error is recorded.
			if (IssuerFundamentalsHelper.isUnavailable(rec)) {
				getDataSource().getServices().getIssuerCache().setError(tickRecord.getContract().getIssuerId(), "Not available");
				return fieldPrice;
			}

			// Payload order is market cap, cash on hand, price to earnings, dividend, each as a
			// big-endian double.
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
			// Market cap and cash on hand must be positive; price to earnings and dividend may be
			// zero or negative.
			double marketCap = sanitizeValue(ds.readDouble(), false);
			double cashOnHand =sanitizeValue(ds.readDouble(), false);
			double priceToEarnings = sanitizeValue(ds.readDouble(), true);
			double dividend = sanitizeValue(ds.readDouble(), true);
			rec.setMarketCap(marketCap);
			rec.setCashOnHand(cashOnHand);
			rec.setPriceToEarnings(priceToEarnings);
			rec.setDividend(dividend);
			// The record goes into the cache before listeners are notified.
			getDataSource().getServices().getIssuerCache().put(rec);
			rec.fireChanged();
		} catch (Exception e) {
			// The raw payload is logged as text decoded in the platform default charset.
			Logger.error("Issuer Fundamentals error for conid:" + requestId + " issuerId:" + tickRecord.getContract().getIssuerId() + " ec:" + tickRecord.getContract() + " dataSize:" + data.length + " data:" + new String(data), e);
			getDataSource().getServices().getIssuerCache().setError(tickRecord.getContract().getIssuerId(), e.getMessage());
		}
		return fieldPrice;
	}

	/**
	 * Maps unusable values to Double.MAX_VALUE. Unset, infinite or NaN values always map to it.
	 * Zero or negative values also map to it when canBeNegative is false. For example, -1.5
	 * becomes MAX_VALUE with false but stays -1.5 with true, and 0 stays 0 only with true.
	 */
	private double sanitizeValue(double dividend, boolean canBeNegative) {
		if (Logger.isUnset(dividend) || Double.isInfinite(dividend) || Double.isNaN(dividend)) {
            return Double.MAX_VALUE;
        }
		if (canBeNegative || dividend > 0) {
            return dividend;
        } else {
            return Double.MAX_VALUE;
        }
	}

}
