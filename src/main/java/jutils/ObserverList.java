package jutils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.SnapshotEvent;

public class ObserverList {
	private final List<HistogramObserver> observers = new CopyOnWriteArrayList<HistogramObserver>();

	public boolean isEmpty() {
		return observers.isEmpty();
	}

	public <R> R addObserver(HistogramObserver a0) {
		if (a0 != null) {
			observers.add(a0);
		}
		return null;
	}

	public <R> R removeObserver(HistogramObserver a0) {
		observers.remove(a0);
		return null;
	}

	public <R> R removeAll() {
		observers.clear();
		return null;
	}

	/** Hands the event to each observer. */
	public <R> R fire(SnapshotEvent a0) {
		for (HistogramObserver observer : observers) {
			observer.update(a0);
		}
		return null;
	}
}
