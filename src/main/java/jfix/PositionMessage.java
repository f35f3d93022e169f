package jfix;

import jalrotor.def.AccountSpec;

public class PositionMessage {
	public <R> R getSnapshot(AccountSpec a0) {
		return null;
	}
}
