package jclient.record;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRow;

/**
 * Writes a price to the quote row of its record; tells whether the row was found.
 */
class RowPriceUpdater {
	final Object record;

	RowPriceUpdater(Object record) {
		this.record = record;
	}

	boolean applyPrice(List<QuoteRow> rows, double price) {
		AtomicBoolean done = new AtomicBoolean();
		FlagSettingCallback callback = new FlagSettingCallback(this, price, done);
		for (QuoteRow row : rows) {
			callback.applyPrice(row);
		}
		return done.get();
	}
}
