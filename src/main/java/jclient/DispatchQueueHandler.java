package jclient;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import jalrotor.models.SummaryCallback;
import jutils.Logger;

/**
 * Sends the manager's requests one at a time: the next is sent only once the reply to the one before
 * came back (or the wait timed out).
 */
public class DispatchQueueHandler implements BiConsumer<Object, Object> {
	private static final Map<ModelSummaryRequestManager, DispatchQueueHandler> HANDLERS = new WeakHashMap<>();
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
	private static volatile ModelSummaryTransport transport;
	private static volatile long replyTimeout = 30000L;

	private final ModelSummaryRequestManager manager;
	private final Semaphore slot = new Semaphore(1);
	private volatile String outstanding;

	public DispatchQueueHandler(ModelSummaryRequestManager manager) {
		this.manager = manager;
		synchronized (HANDLERS) {
			HANDLERS.put(manager, this);
		}
	}

	public static void setTransport(ModelSummaryTransport t) {
		transport = t;
	}

	public static void setReplyTimeout(long millis) {
		replyTimeout = millis;
	}

	public void accept(Object request, Object callback) {
		SummaryCallback cb = (SummaryCallback) callback;
		try {
			if (!slot.tryAcquire(replyTimeout, TimeUnit.MILLISECONDS)) {
				Logger.warn("No reply to model summary request %s", new Object[] { outstanding });
			}
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		String id = String.valueOf(NEXT_ID.getAndIncrement());
		outstanding = id;
		ModelSummaryRequestManager.setModel(manager, cb);
		ModelSummaryRequestManager.setRequestId(manager, id);
		ModelSummaryTransport t = transport;
		if (t == null || !t.send(id, (ModelSummaryRequest) request)) {
			// nothing to send it on: the request ends at once without a reply
			ModelSummaryRequestManager.setModel(manager, null);
			ModelSummaryRequestManager.setRequestId(manager, null);
			outstanding = null;
			slot.release();
			cb.execute(null);
		}
	}

	/** Frees the slot when the reply to the outstanding request came. */
	static void replied(ModelSummaryRequestManager manager, String responseId) {
		DispatchQueueHandler handler;
		synchronized (HANDLERS) {
			handler = HANDLERS.get(manager);
		}
		if (handler != null && responseId != null && responseId.equals(handler.outstanding)) {
			handler.outstanding = null;
			handler.slot.release();
		}
	}
}
