package jclient.action.ui2menu;

import jclient.ClientApplication;

public class CompletionLatch {

	public void apply(ClientApplication p0) {
	}
}
