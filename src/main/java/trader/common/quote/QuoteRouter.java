package trader.common.quote;

public class QuoteRouter {
	public static <R> R getSink(QuoteRouter a0) {
		return null;
	}

	public static <R> R getSubscriber(QuoteRouter a0) {
		return null;
	}
}
