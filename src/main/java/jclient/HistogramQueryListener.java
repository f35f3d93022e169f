package jclient;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import solleza.xml.QueryError;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTick;
import solleza.xml.Tick;

/**
 * Hears the answer of a price histogram's query: the answer's ticks are the prices traded over the
 * period, each with the number of trades at it, which the histogram counts; the last answer of the
 * query starts the histogram. Its id names the query's answers.
 */
public class HistogramQueryListener {
	private static final AtomicInteger ids = new AtomicInteger();

	private final PriceHistogram histogram;
	private final String id = "PriceHistogram-" + ids.incrementAndGet();

	public HistogramQueryListener() {
		this(null);
	}

	public HistogramQueryListener(Object histogram) {
		this.histogram = (PriceHistogram) histogram;
	}

	public String getId() {
		return id;
	}

	void onResult(ResultSet result) {
		if (histogram == null) {
			return;
		}
		if (result instanceof ResultSetTick) {
			for (Iterator it = ((ResultSetTick) result).getTicks().iterator(); it.hasNext();) {
				Tick tick = (Tick) it.next();
				histogram.addTick(tick.getPrice(), tick.getSize(), true);
			}
		}
		if (result.isEndOfQuery()) {
			PriceHistogram.queryAnswered(histogram);
		}
	}

	void onError(QueryError error) {
		jutils.Logger.warn(histogram + ": histogram query failed: " + error.getErrorMessage());
	}

	/** The histogram is gone: its query's answers are no longer heard. */
	public static void close(Object listener) {
		if (listener instanceof HistogramQueryListener) {
			ClientApplication.getInstance().getQueryRegistry().unregister(((HistogramQueryListener) listener).getId());
		}
	}
}
