package jclient.action.ui2menu;

public class ResearchView extends CompletionLatch {

	public ResearchView() {
	}

	public ResearchView(ViewMenu p0) {
	}
}
