package trader.common.quote;

import jccp.Subscriber;

public class QuoteRouter {
	public static Sink getSink(QuoteRouter a0) {
		return null;
	}

	public static Subscriber getSubscriber(QuoteRouter a0) {
		return null;
	}
}
