/*
 * Stamps the given tick time and flag on the quote of each row matching the owner's subscription
 * request, then sets the shared done flag; rows that don't match leave it untouched.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRow;

import jutils.UpdateListener;

/** Listener that sets a timed flag on matching rows */
class TimedFlagListener implements UpdateListener<QuoteRow> {
	final long time;
	final boolean flag;
	final AtomicBoolean done;
	final SubscriptionHandler owner;

	TimedFlagListener( SubscriptionHandler owner, long time, boolean flag, AtomicBoolean done) {
		this.owner = owner;
		this.time = time;
		this.flag = flag;
		this.done = done;
	}

	@Override
	public void onUpdate( QuoteRow t) {
		if (!RowMatcher.matches( QuoteSubscription.getRequest( owner.subscription), t)) return;
		t.getQuote().setTickTime( time, flag, true);
		done.set( true);
	}
}
