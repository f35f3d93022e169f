package jclient;

public class TriggerEntry {
	public TriggerEntry() {
	}

	public TriggerEntry(TriggerDispatcher a0, Triggerable a1, boolean a2) {
	}
}
