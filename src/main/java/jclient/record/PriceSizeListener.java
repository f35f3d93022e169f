/*
 * Applies one price and size change to each quote row that matches the owner's subscription
 * request. On a matching row it sets the last price if the price changed and the last size if the
 * size changed. It feeds the size tick into the subscription's price histograms at most once per
 * listener, and stamps the size index on the row's quote. Reports to the DataReporter pass through
 * the shared Throttle, so some may be skipped.
 */
package jclient.record;

import jclient.QuoteRow;
import jclient.PriceHistogram;

import rallero.PriceSizeChange;

import jutils.UpdateListener;
import jutils.thread.Throttle;

/** Listener that applies a price and size change to matching rows */
class PriceSizeListener implements UpdateListener<QuoteRow> {
	/** Whether the histograms already received this tick */
	private boolean notified;
	final PriceSizeChange change;
	final double price;
	final Throttle sizeLock;
	final DataReporter consolidator;
	final int size;
	final int sizeIndex;
	final SubscriptionHandler owner;

	PriceSizeListener( SubscriptionHandler owner, PriceSizeChange change, double price, Throttle sizeLock, 
		DataReporter consolidator, int size, int sizeIndex) {
		this.owner = owner;
		this.change = change;
		this.price = price;
		this.sizeLock = sizeLock;
		this.consolidator = consolidator;
		this.size = size;
		this.sizeIndex = sizeIndex;
		this.notified = false;
	}

	@Override
	public void onUpdate( QuoteRow t) {
		if (!RowMatcher.matches( QuoteSubscription.getRequest( owner.subscription), t)) return;
		if (change.priceChanged()) {
			t.setLastPrice( price);
			if (sizeLock.allow( true)) {
				consolidator.report( QuoteSubscription.getRequest( owner.subscription).getSymbol(), MarketDataHandler.DataType.LAST, 
					"Price", "Consolidated", price);
			}
		}
		// When only the price changed, the size index is still stamped before returning, so every
		// matching row's quote ends with the same index.
		if (!change.sizeChanged()) {
			t.getQuote().setSizeIndex( sizeIndex);
			return;
		}
		t.setLastSize( size);
		// Histograms get the tick only once
		if (!t.skipsHistograms() && !notified) {
			// Set before the null check, so later rows seen by this listener skip histograms even
			// when the subscription has none.
			notified = true;
			if (QuoteSubscription.getHistograms( owner.subscription) != null) {
				double d = t.getLastPrice();
				final PriceHistogram[] actives;
				// The histogram map is copied under its own lock and addTick runs on the copy
				// outside it.
				synchronized (QuoteSubscription.getHistograms( owner.subscription)) {
					actives = QuoteSubscription.getHistograms( owner.subscription).values().toArray( new PriceHistogram[ 0]);
				}
				for (int i = 0; i < actives.length; i++) {
					actives[i].addTick( d, size, false);
				}
			}
		}
		if (sizeLock.allow( true)) {
			consolidator.report( QuoteSubscription.getRequest( owner.subscription).getSymbol(), MarketDataHandler.DataType.LAST, 
				"Size", "Consolidated", size);
		}
		t.getQuote().setSizeIndex( sizeIndex);
	}
}
