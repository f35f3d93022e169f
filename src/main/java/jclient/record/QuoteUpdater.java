package jclient.record;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jutils.Visitor;

/**
 * Writes a quote (price and size) or a price to the rows of its subscription; tells whether its
 * row was among them.
 */
class QuoteUpdater {
	final DataSubscription subscription;

	QuoteUpdater(DataSubscription subscription) {
		this.subscription = subscription;
	}

	boolean applyQuote(List rows, double price, int size) {
		AtomicBoolean done = new AtomicBoolean();
		visitAll(rows, new QuantityVisitor(this, price, size, done));
		return done.get();
	}

	boolean applyPrice(List rows, double price) {
		AtomicBoolean done = new AtomicBoolean();
		visitAll(rows, new FlagVisitor(this, price, done));
		return done.get();
	}

	private static void visitAll(List rows, Visitor visitor) {
		for (Object row : rows) {
			visitor.visit(row);
		}
	}
}
