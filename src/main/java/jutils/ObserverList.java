package jutils;

import jclient.SnapshotEvent;

public class ObserverList {
	public boolean isEmpty() {
		return false;
	}

	public <R> R addObserver(HistogramObserver a0) {
		return null;
	}

	public <R> R removeObserver(HistogramObserver a0) {
		return null;
	}

	public <R> R removeAll() {
		return null;
	}

	public <R> R fire(SnapshotEvent a0) {
		return null;
	}
}
