/*
 * Wraps another CompletionLatch and hands each submitted type and handler to an
 * AwtThresholdChecker run through Logger.execute. The checker reaches this object's state only
 * through the static accessors: the counters map, a fixed set of skipped type codes, the delegate
 * latch, and a SlidingCounter built with WINDOW_MS and BUCKET_MS.
 */
package jutils.health;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import jfix.MessageHandler;

import jutils.Logger;

public class ReportingMonitor implements CompletionLatch {
	private static final int LIMIT = 45;
	public static final long POLL_PERIOD = 25L;
	public static final long REPORT_PERIOD = 1000L;
	public static final int WINDOW_MS = 60000;
	public static final int BUCKET_MS = 1000;
	public static final double THRESHOLD = 0.15D;
	private final Map counters = new HashMap();
	private static final HashSet SKIPPED_TYPES = createSkippedTypes();
	private final CompletionLatch delegate;
	private final SlidingCounter throttle;

	public ReportingMonitor(CompletionLatch delegate) {
		throttle = new SlidingCounter(WINDOW_MS, BUCKET_MS);

		this.delegate = delegate;
	}

	public void submit(int type, MessageHandler mh) {
		// Returns at once; the check runs wherever Logger.execute runs it.
		Logger.execute(new AwtThresholdChecker(this, type, mh));
	}

	public void flush() {
		throttle.close();
	}

	@Override
	public void finalize() {
		flush();
	}

	private static HashSet createSkippedTypes() {
		HashSet skipped = new HashSet();
		skipped.add(Integer.valueOf(7));
		skipped.add(Integer.valueOf(36));
		skipped.add(Integer.valueOf(66));
		skipped.add(Integer.valueOf(43));
		skipped.add(Integer.valueOf(13));
		skipped.add(Integer.valueOf(64));
		return skipped;
	}

	/**
	 * Package-level static accessors give AwtThresholdChecker the private state.
	 */
	static Map counters(ReportingMonitor monitor) {
		return monitor.counters;
	}

	static CompletionLatch delegate(ReportingMonitor monitor) {
		return monitor.delegate;
	}

	static HashSet skippedTypes() {
		return SKIPPED_TYPES;
	}

	static SlidingCounter throttle(ReportingMonitor monitor) {
		return monitor.throttle;
	}
}
