/*
 * Subscription for a tag whose request carries a fixed string, topValue, along with the usual tag
 * fields. It also keeps an int named key, which changes only on TOP market data.
 */
package torlerel;

import java.util.Set;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

import rallero.TorleRelListener;

public class TickSubscription extends TorleRelSubscription implements TorleRelListener {
	/**
	 * Fixed at construction; sent as the request parameter and returned by getKey.
	 */
	private final String topValue;
	/**
	 * Returned by getTopValue; it stays 0 until the first TOP update.
	 */
	private int key;

	public TickSubscription(TickDataSet record, TorleRelTag tick, String topValue, Set subscribers) {
		super(record, tick);
		this.topValue = topValue;
		setSubscribers(subscribers);
	}


	public String getKey() {
		return topValue;
	}

	public int getTopValue() {
		return key;
	}

    public final void updateTopValue(int value, MarketDataType priceIndex) {
        // Updates for any other market data type are ignored.
        if (priceIndex == MarketDataType.TOP) {
			key = value;
        }
    }

    @Override
    public MarketDataSubscription createRequest(ErrorCodes ec, MarketDataType priceIndex, char methodType) {
        // Method type '2' attaches a snapshot for the price index; every other type passes null.
        return new MarketDataSubscription(this, ec, getTick().getExchangeName(ec)
                , getTick().getPrecision(ec)
                , getTick().getProductType(ec), getTick().getTickType(), getTick().getLowTickType()
                , getTick().getPriceSource(ec)
                , topValue, priceIndex, methodType == '2' ? snapshotFor(priceIndex) : null, methodType);
    }


}
