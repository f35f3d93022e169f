package jclient;

public class SnapshotEvent {
	public SnapshotEvent() {
	}

	public SnapshotEvent(PriceHistogram a0, Object a1) {
	}
}
