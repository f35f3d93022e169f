package trader.common.quote;

import jccp.Subscriber;

public class QuoteRouter {
	private final Sink sink;
	private final Subscriber subscriber;

	public QuoteRouter(Sink a0, Subscriber a1) {
		sink = a0;
		subscriber = a1;
	}

	public static Sink getSink(QuoteRouter router) {
		return router.sink;
	}

	public static Subscriber getSubscriber(QuoteRouter router) {
		return router.subscriber;
	}
}
