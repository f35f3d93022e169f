package jclient;

public class SnapshotEvent {
	private final PriceHistogram histogram;
	private final Object data;

	public SnapshotEvent() {
		this(null, null);
	}

	public SnapshotEvent(PriceHistogram a0, Object a1) {
		histogram = a0;
		data = a1;
	}

	public PriceHistogram getHistogram() {
		return histogram;
	}

	public Object getData() {
		return data;
	}
}
