package jutils;

import jclient.SnapshotEvent;

/** Told each snapshot of a price histogram; the histogram window's observer repaints it. */
public abstract class HistogramObserver {
	public abstract <R> R update(SnapshotEvent a0);
}
