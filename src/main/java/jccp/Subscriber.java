package jccp;

import trader.common.quote.QuoteResponseHandler;

public class Subscriber {
	public <R> R requestContract(String a0, QuoteResponseHandler a1) {
		return null;
	}
}
