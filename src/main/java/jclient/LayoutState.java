package jclient;

/** What a layout shows: the currency of its rows ("BASE" for the account's), its group and its filter. */
public class LayoutState {
	private final String currency;
	private final Object groupKey;
	private final LayoutFilter filter;

	public LayoutState(String currency, Object groupKey, LayoutFilter filter) {
		this.currency = currency;
		this.groupKey = groupKey;
		this.filter = filter;
	}

	public <R> R getCurrency() {
		return (R) currency;
	}

	public <R> R getGroupKey() {
		return (R) groupKey;
	}

	public static LayoutFilter getFilter(LayoutState a0) {
		return a0.filter;
	}
}
