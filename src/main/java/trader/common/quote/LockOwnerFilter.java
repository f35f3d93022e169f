package trader.common.quote;

public class LockOwnerFilter {
	public LockOwnerFilter() {
	}

	public LockOwnerFilter(PopupQuotePanel a0) {
	}
}
