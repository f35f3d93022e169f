/*
 * Replaces the AWT event queue so it can record invocation events posted from threads other than
 * eventThread, keeping each event with its posting thread in a list of the five most recent.
 * dispatchEvent remembers the invocation event being dispatched, so appendTrace, called from
 * another thread, can find it in that list and append where it was posted from. A dispatch failure
 * is logged with a description of the event and does not propagate.
 */
package jutils.health;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.InvocationEvent;
import java.text.DecimalFormat;
import java.util.LinkedList;

import jutils.Logger;

public class TrackedEventQueue extends EventQueue {
	private static final int MAX_EVENTS = 5;
	private final LinkedList recentEvents;
	private Thread eventThread;
	/**
	 * Written by the dispatching thread and read by appendTrace; appendTrace copies it into a
	 * local once, so a reset to null mid-call does no harm.
	 */
	private InvocationEvent currentEvent;
	private long totalTime;
	private int eventCount;

	public TrackedEventQueue() {
		recentEvents = new LinkedList();
	}

	public void setEventThread(Thread eventThread) {
		this.eventThread = eventThread;
	}

	@Override
	public void postEvent(AWTEvent theEvent) {
		if ((theEvent instanceof InvocationEvent)) {
			Thread t = Thread.currentThread();
			if (DeadlockMonitor.betaMode != 0) {
				super.postEvent(theEvent);
				return;
			}

			if (t != eventThread) {
				// remembers who posted the latest invocation events
				synchronized (this) {
					try {
						// Newest first; the sixth post pushes out the oldest, so the list never
						// holds more than MAX_EVENTS.
						recentEvents.addFirst(new PostedEvent(t,
								(InvocationEvent) theEvent));
						if (recentEvents.size() > MAX_EVENTS) {
							recentEvents.removeLast();
						}
					} catch (Exception e) {
						Logger.logException(e);
					}
				}
			}
		}

		super.postEvent(theEvent);
	}

	public void appendTrace(StringBuilder stacks) {
		InvocationEvent event = currentEvent;
		if (event == null) {
			return;
		}

		StringBuilder trace = null;
		PostedEvent[] events;

		synchronized (this) {
			// Copied under the lock because posting threads may change the list while it is being
			// searched.
			events = (PostedEvent[]) recentEvents
					.toArray(new PostedEvent[0]);
		}
		for (PostedEvent element : events) {
			if (DeadlockMonitor.betaMode != 0) {
				return;
			}
			// The list is newest-first, so the first match is the most recent posting of that
			// event.
			if (element.getEvent().equals(event)) {
				trace = AwtSampler.formatStack(element.getThread(),
						element.getStackTrace(), false);
				break;
			}
		}

		if ((DeadlockMonitor.betaMode == 0) && (trace != null)) {
			stacks.append(trace);
		}
	}

	@Override
	protected void dispatchEvent(AWTEvent theEvent) {
		if ((theEvent instanceof InvocationEvent))
			currentEvent = ((InvocationEvent) theEvent);
		try {
			super.dispatchEvent(theEvent);
		} catch (Throwable e) {
			Logger.warn(EventDescriber.describe(theEvent));
			Logger.error("TrackedEventQueue: dispatchEvent failed", e);
		}
		// Cleared after success or failure alike, since the catch does not rethrow.
		currentEvent = null;
	}

	public void printAverage() {
		// A zero count gives 0 rather than dividing by zero; nanoseconds are shown as seconds,
		// e.g. totalTime 3000000 over 2 events prints "0.00150".
		long average = this.eventCount == 0 ? 0L : this.totalTime / this.eventCount;
		String text = new DecimalFormat("0.00000")
				.format(average / 1000000000.0D);
		Logger.log("Per Event: " + text + " sec events: " + eventCount);
	}
}
