package jclient;

public class LayoutState {
	public <R> R getCurrency() {
		return null;
	}

	public <R> R getGroupKey() {
		return null;
	}

	public static LayoutFilter getFilter(LayoutState a0) {
		return null;
	}
}
