/*
 * Tracks which future model a futures-based index value subscription requests. When a new tag
 * brings a future model with a different id, the subscription is marked locked until the next
 * onSubscriptionChanged clears the mark. The current model's params go into every market data
 * request built here.
 */
package torlerel;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

import optionmodel.order.FutureModel;

class FuturePremiumSubscription extends TorleRelSubscription {
	/**
	 * Taken from the tag at construction and replaced only when onTickChanged sees a model with a
	 * different id.
	 */
	private FutureModel order;
	/**
	 * Set by onTickChanged on an id change; cleared only after the superclass has handled
	 * onSubscriptionChanged. isLocked reports it.
	 */
	private boolean changed;

	@Override
	public boolean isLocked() {
		return changed;
	}

	public FuturePremiumSubscription(TickDataSet record, TorleRelTag tick) {
		super(record, tick);
		order = toFutureModel(tick);
	}


	static FutureModel getOrder(FuturePremiumSubscription subscription) {
		return subscription.order;
	}


	@Override
	public void onSubscriptionChanged(boolean hasDataListeners, MarketDataType priceIndex) {
		super.onSubscriptionChanged(hasDataListeners, priceIndex);
		changed = false;
	}

	private static FutureModel toFutureModel(TorleRelTag tick) {
		// The cast assumes every tag passed in is an IndexValueByFuturesTag; any other tag type
		// throws ClassCastException.
		return IndexValueByFuturesTag.getFutureModel((IndexValueByFuturesTag) tick);
	}

	@Override
	public void onTickChanged(TorleRelTag newTick) {
		// Only ids are compared, so a new model object with the same id keeps the old one and does
		// not lock the subscription.
		if (toFutureModel(newTick).getId() != order.getId()) {
			changed = true;
			order = toFutureModel(newTick);
		}
	}

	@Override
	public MarketDataSubscription createRequest(ErrorCodes ec, MarketDataType priceIndex, char methodType) {
        // Method type '2' attaches a snapshot for the price index; every other method type passes
        // null.
        return new MarketDataSubscription(this, ec, getTick().getExchangeName(ec)
				, getTick().getPrecision(ec)
				, getTick().getProductType(ec), getTick().getTickType(), getTick().getLowTickType(), getTick().getPriceSource(ec)
				, order.getParams(), priceIndex, methodType == '2' ? snapshotFor(priceIndex) : null, methodType);
	}


}
