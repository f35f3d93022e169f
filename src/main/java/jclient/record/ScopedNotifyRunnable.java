/*
 * Runnable that keeps a scope and observer type so a RecordHub's notifyScope call with them can be
 * run later by whatever executes it.
 */
package jclient.record;

import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;

class ScopedNotifyRunnable implements Runnable {
	
	final IRecObservable$Scope scope;
	final IRecObservable$ObserverType observerType;
	final RecordHub owner;
	
	ScopedNotifyRunnable(RecordHub owner, IRecObservable$Scope scope, IRecObservable$ObserverType observerType) {
		this.owner = owner;
		this.scope = scope;
		this.observerType = observerType;
	}
	
	public void run() {
		owner.notifyScope(scope, observerType);
	}
}
