/*
 * Moves a hub's record onto live top-of-book subscriptions. run() attaches this object to the
 * record as its change listener and announces CONFIRMED. apply() then builds the top-quote records
 * and drops delayed-top data on every hub record. It marks the record subscribed and requested for
 * TOP, remembers the symbol as recent, and subscribes through the session's top-quote manager with
 * the stored view listener. Both steps need the record initialized and flagged.
 */
package jclient.record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jccp.MarketDataType;

import jclient.MutableViewListener;
import jclient.RecordElement;

import rallero.TopQuote;

class TopQuoteSubscriber implements Runnable, RecordChangeListener {

	private final MutableViewListener listener;
	
	final RecordHub owner;	
	
	public TopQuoteSubscriber(RecordHub owner, MutableViewListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	public void run() {
		boolean flag = MarketRecord.FLAG;		
		boolean b = RecordHub.recordOf(owner).isInitialized();
		
		if (!flag) {		
			if (!b) {
				return;
			}
			
			b = RecordHub.recordOf(owner).isFlagged();
		}
		
		if (!b) {
			return;
		}
		
		RecordHub.recordOf(owner).attach(this);
	
		RecordHub.observableOf(owner).fireAccessLevelChanged(IAccessLevelListener$Action.CONFIRMED);
		owner.fireChanged();
	}
	
	@Override
	public void apply(RecordElement attachment) {
		boolean flag = MarketRecord.FLAG;		
		boolean b = RecordHub.recordOf(owner).isInitialized();
		
		if (!flag) {			
			if (!b) {
				return;
			}
			
			b = RecordHub.recordOf(owner).isFlagged();
		}
		
		if (!b) {
			return ;
		} 
		
		// Capacity two covers the largest case, the split bid/ask plus last pair.
		List records = new ArrayList(2);
		
		boolean b2 = RecordHub.application().marketDataOptions().isOn();
		b = RecordHub.application().settings().isSplitTopQuotes();
		
		// Split settings give separate BID_ASK and LAST records, and the break skips the combined
		// ALL record; otherwise only ALL is added. The market-data option value b2 goes to each
		// record.
		quotes: {
			if (!flag) {				
				if (b) {
					records.add(new TopQuoteRecord(RecordHub.sourceOf(owner), TopQuote.BID_ASK, b2));
					records.add(new TopQuoteRecord(RecordHub.sourceOf(owner), TopQuote.LAST, b2));
		
					if (!flag) {
						break quotes;
					}
				}
				
				records.add(new TopQuoteRecord(RecordHub.sourceOf(owner), TopQuote.ALL, b2));
			}
		}
		
		RecordHub.forEachRecord(owner, new DelayedTopSubscriber(this));		
		
		// Clearing the flag makes the guard above fail on later calls, so the subscription is sent
		// once until the record is flagged again.
		RecordHub.recordOf(owner).setFlagged(false);
		RecordHub.recordOf(owner).setSubscribed(true, MarketDataType.TOP, true);
		
		RecordHub.recordOf(owner).setRequested(true, MarketDataType.TOP);

		RecordHub.observableOf(owner).fireAccessLevelChanged(IAccessLevelListener$Action.CONFIRMED);
		owner.fireChanged();
			
		RecordHub.application().configuration().netPricing().recentSymbols().add(RecordHub.sourceOf(owner).symbol());
			
		Set<MutableViewListener> listeners = new HashSet<MutableViewListener>();

		listeners.add(listener);
			
		RecordHub.application().subscriptionManager().topQuotes().subscribe(records, listeners);
	}
}
