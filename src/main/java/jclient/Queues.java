package jclient;

import java.util.Map;
import java.util.WeakHashMap;

/** Which queue each order waits in: start, pending, basket or holding. */
public class Queues {
	private final Map<Object, String> queueOf = new WeakHashMap<Object, String>();

	public void moveToStart(Object a0) {
		move(a0, "start");
	}

	public void moveToPending(Object a0) {
		move(a0, "pending");
	}

	public void moveToBasket(Object a0) {
		move(a0, "basket");
	}

	public void moveToHolding(Object a0) {
		move(a0, "holding");
	}

	private synchronized void move(Object order, String queue) {
		if (order != null)
			queueOf.put(order, queue);
	}
}
