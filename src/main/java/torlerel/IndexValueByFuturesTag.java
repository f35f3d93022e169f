/*
 * Parses tag 266, an index value expressed through a future. Each tick carries two doubles, a and
 * b, which are stored as FutureCoefficients in the contract record, keyed by the id of the future
 * model in effect. Each tag instance holds one future model, and createTickHandler pairs the tag
 * with a FuturePremiumSubscription that carries the model used in the request. The tag is valid
 * only for index contracts.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;

import jfix.SecurityType;

import jutils.Logger;

import optionmodel.order.FutureModel;

public class IndexValueByFuturesTag extends TorleRelTag {
	private final FutureModel futureModel;

    @Override
    public boolean isSupportedBy(SecurityType securityType) {
        return false;
    }

    public IndexValueByFuturesTag(FutureModel futureModel) {
		super(266, "Index Value by Futures");
		this.futureModel = futureModel;
	}

	@Override
	public int parseTick(int tickType, double value, byte[] data, MarketDataRecord ecRecord, int requestId, MarketDataType type) {
		int fieldPrice = -1;
		try {
			DataInputStream ds = new DataInputStream(new ByteArrayInputStream(data));
			// The payload is two consecutive big-endian doubles; fewer than 16 bytes throws, and
			// the catch below logs it.
			double a = ds.readDouble();
			double b = ds.readDouble();
			FutureModel resolvedOrder = resolveFutureModel(ecRecord.getContract());
			Logger.log("Fut Prem:" + ecRecord.getContract().getConid() +" a=" + a + " b=" + b + " params:" + resolvedOrder.getParams() + " id:" + resolvedOrder.getId());
			// A zero a is only logged as a warning; it is still stored.
			if (a == 0) {
                Logger.log("Warning! Invalid future coeffs!");
            }
            // Keyed by model id, so a later tick for the same id replaces the earlier
            // coefficients.
            ecRecord.getFutureCoefficients().put(resolvedOrder.getId(), new FutureCoefficients(a, b));
            ecRecord.fireChanged();
		} catch (Exception e) {
			Logger.error("market price parse error", e);
		}
		return fieldPrice;
	}

	public FutureModel resolveFutureModel(ErrorCodes ec) {
		// Without a defined contract the tag's own model is used. Otherwise the model comes from
		// the contract's subscription for this tag, which may have been swapped by onTickChanged.
		if (ErrorCodes.isUndefined(ec)) {
			return futureModel;
		} else {
			// The cast relies on this tag's handlers being FuturePremiumSubscription, as
			// createTickHandler builds them.
			FuturePremiumSubscription subscription = (FuturePremiumSubscription)ec.getGenericTicks().getSubscription(this, false);
			return FuturePremiumSubscription.getOrder(subscription);
		}
	}

	@Override
	public TorleRelSubscription createTickHandler(TickDataSet dataSet) {
		return new FuturePremiumSubscription(dataSet, this);
	}


	@Override
	public boolean isValid(ErrorCodes ec, AbstractTorleRelTag.OverrideValidityCheck overrideValidityCheck) {
		return ec.getSecurityType() == SecurityType.INDEX;
	}

	static FutureModel getFutureModel(IndexValueByFuturesTag tag) {
		return tag.futureModel;
	}
}
