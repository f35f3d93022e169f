/*
 * Manages position requests for one account. Adding a listener or subscribing sends a SLOW request
 * if subscribed, else a SNAPSHOT. dispatch hands the account's snapshot once to every waiting
 * listener and clears them. With no listeners and no subscription left, the object marks itself
 * pending and asks the manager to remove it.
 */
package jclient;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jfix.FixLightweightPositionRequest$RequestType;
import jfix.LightweightPositionRequest;
import jfix.PositionMessage;
import jfix.PositionSnapshot;

/**
 * Tracks the position requests for one account.
 */
class PositionSubscription {

	private final AccountSpec account;

	/**
	 * pending flags a subscription that is about to be dropped; addListener and subscribe clear
	 * it, so a later removal check keeps the object.
	 */
	private boolean
		subscribed,
		pending;

	private FixLightweightPositionRequest$RequestType requestType;

	/**
	 * All the listeners.
	 */
	private Set listeners;

  final PositionRequestManager owner;

	public synchronized boolean isSubscribed()
	{
		return subscribed;
	}

	public synchronized boolean isPending()
	{
		return pending;
	}

	/**
	 * Creates a new subscription for the given account.
	 */
	public PositionSubscription(PositionRequestManager owner, AccountSpec account)
	{
       this.owner = owner;
		listeners = new HashSet();
		this.account = account;
	}

	synchronized void addListener(ModelCallback contract)
	{
		pending = false;
		listeners.add(contract);
		sendRequest();
	}

	synchronized void subscribe()
	{
		pending = false;
		subscribed = true;
		sendRequest();
	}

	private void sendRequest()
	{
		// Cancels any open SLOW request first, so each object has at most one active.
		clearRequest();
		requestType = subscribed ? FixLightweightPositionRequest$RequestType.SLOW :
			FixLightweightPositionRequest$RequestType.SNAPSHOT;
		PositionRequestManager.getRequestSender().send(
		  new LightweightPositionRequest(requestType, account));
	}

	void unsubscribe()
	{
			synchronized (this) {
				subscribed = false;
				if (listeners.isEmpty()) {
					pending = true;
					clearRequest();
				}
			}

           // Pending is read and the subscription removed under the lock, so a listener added
           // since (which clears pending) keeps it.
           synchronized (this) {
               if (pending)
                   PositionRequestManager.removeSubscription(owner, this);
           }
	}

	private void clearRequest()
	{
		// Only a SLOW request is followed by an UNSUBSCRIBE; for SNAPSHOT or null this returns
		// without sending anything.
		if (requestType != FixLightweightPositionRequest$RequestType.SLOW) {
			return;
		}
		// Unsubscribe.
		PositionRequestManager.getRequestSender().send(
		  new LightweightPositionRequest(
		  FixLightweightPositionRequest$RequestType.UNSUBSCRIBE,
		  account));
		requestType = null;
	}

	void dispatch(PositionMessage command)
	{
		final PositionSnapshot state = command.getSnapshot(account);
		// An incomplete snapshot is dropped only when no listener is waiting; otherwise it still
		// reaches the waiting listeners.
		if (!state.isComplete() && listeners.isEmpty()) return;
		List toCall;
		synchronized (this) {
			toCall = new ArrayList(listeners);
			listeners.clear();
			if (!subscribed) {
				pending = true;
				clearRequest();
			}
		}
		synchronized (this) {
			if (pending)
				PositionRequestManager.removeSubscription(owner, this);
		}
		// Callbacks run outside the lock on the copied list, so a callback that adds a listener
		// does not touch the list being iterated.
		for (Iterator i = toCall.iterator(); i.hasNext();) {
			ModelCallback modelCallback = (ModelCallback) i.next();
			modelCallback.execute(state);
		}
	}
}
