package jclient;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.AccountListener;
import jalrotor.AccountUpdate;
import jalrotor.AccountValue;

import jfix.FixEndMessage;

/**
 * Tells the account listeners what happened; a listener may remove itself while being told.
 */
public class AccountNotifier {

	private final CopyOnWriteArrayList<AccountListener> listeners = new CopyOnWriteArrayList<AccountListener>();

	public void addListener(AccountListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void removeListener(AccountListener listener) {
		listeners.remove(listener);
	}

	public void fireAccountUpdate(AccountUpdate update) {
		for (Iterator<AccountListener> it = listeners.iterator(); it.hasNext();) {
			it.next().onAccountUpdate(update);
		}
	}

	public void fireAccountValues(AccountValue[] values) {
		for (Iterator<AccountListener> it = listeners.iterator(); it.hasNext();) {
			it.next().onAccountValues(values);
		}
	}

	public void fireRequestEnd(FixEndMessage end) {
		for (Iterator<AccountListener> it = listeners.iterator(); it.hasNext();) {
			it.next().onRequestEnd(end);
		}
	}
}
