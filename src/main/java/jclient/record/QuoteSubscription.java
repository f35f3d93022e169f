package jclient.record;

import java.util.HashMap;
import java.util.Map;

import jclient.ErrorCodes;
import jclient.PriceHistogram;

/**
 * The quote subscription of one contract: the contract it asks for and the price histograms that
 * take its trades.
 */
public class QuoteSubscription {
	private final ErrorCodes request;
	private final Map<Object, PriceHistogram> histograms = new HashMap<Object, PriceHistogram>();

	public QuoteSubscription(ErrorCodes request) {
		this.request = request;
	}

	static ErrorCodes getRequest(QuoteSubscription subscription) {
		return subscription.request;
	}

	/** The histograms by their key; callers lock the map while they read it. */
	static Map<Object, PriceHistogram> getHistograms(QuoteSubscription subscription) {
		return subscription.histograms;
	}
}
