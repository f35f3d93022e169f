package jalrotor.models;

import jfix.FixMessage;

public class SummaryCallback {
	public <R> R execute(FixMessage a0) {
		return null;
	}
}
