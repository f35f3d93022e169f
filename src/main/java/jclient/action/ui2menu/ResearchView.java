package jclient.action.ui2menu;

public class ResearchView extends CompletionLatch {

	public Object ExchangeParam;
	public Object FixEnumMaps;

	public ResearchView() {
	}

	public ResearchView(ViewMenu p0) {
	}
}
