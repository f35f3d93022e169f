package jutils;

import jclient.SnapshotEvent;

public class HistogramObserver {
	public <R> R update(SnapshotEvent a0) {
		return null;
	}
}
