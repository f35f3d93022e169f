package jclient;

import jfix.FixMessage;

public class ResponseDispatchTask {
	public ResponseDispatchTask() {
	}

	public ResponseDispatchTask(ModelSummaryRequestManager a0, FixMessage a1) {
	}
}
