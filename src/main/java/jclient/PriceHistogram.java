package jclient;

import feature.mdbuttons.ButtonStateListener;
import solleza.settings.TimePeriod;
import solleza.xml.Query;
import solleza.xml.QueryKey;
import solleza.xml.QueryList;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import jclient.record.LineSink;
import jclient.record.RecordFilter;
import jfix.SymbolFormatter;
import jutils.ChartLog;
import jutils.ChartLogWriter$DebugArea;
import jutils.HistogramObserver;
import jutils.MarketCalendar;
import jutils.ObserverList;

/**
 * This class tracks tick counts per price for one instrument.
 */
public class PriceHistogram
{
  /**
   * Gets the client session.
   *
   * @return The session.
   */
  private ClientApplication getSession()
  {
    return ClientApplication.getInstance();
  }

  /**
   * Only the name is set here; nothing in this class opens the file.
   */
  private static final String logFileName = "histogramDebug.log";

	private static final LineSink tickLogger = new TickLogSink();

	private static final AtomicInteger idCounter = new AtomicInteger();

  /**
   * Stores the tick counts for each price.
   */
  private final Map tickCounts = Collections.synchronizedMap(new HashMap());
  /**
   * Tracks the instrument that this price histogram is tracking.
   */
  private final ErrorCodes instrument;
  /**
   * The period to request data for.
   */
  private final TimePeriod period;
  /**
   * If true, streaming histogram data will be requested.
   */
  private final boolean streaming;
  /**
   * Set to true if ticks should be logged.
   */
  private final boolean debugLogging;
  /**
   * Filter used when building the query.
   */
  private final RecordFilter recordFilter;
  /**
   * Suffix used for the series name.
   */
  private static final String HISTOGRAM_SUFFIX = " Histogram";
  /**
   * The button state, destroyed together with this histogram.
   */
  private final ButtonStateListener buttons;
  /**
   * If this is started.
   */
  private boolean started = false;

  /**
   * Set once data has been requested; ticks are ignored before that.
   */
  private boolean ready = false;

  /**
   * Queries waiting to be completed.
   */
  private final QueryList pendingQueries = new QueryList();
  /**
   * The observer set.
   */
  private final ObserverList observers = new ObserverList();
  /**
   * The listener for query results.
   */
  private final HistogramQueryListener queryListener = new HistogramQueryListener(this);

	public boolean isStarted() {
		return started;
	}

  /**
   * Creates a new price histogram.
   *
   * @param instrument   The instrument it is tracking ticks for.
   * @param period       The period of data to display.
   * @param streaming    Whether it should use streaming updates or a snapshot.
   * @param recordFilter The filter used when building the query.
   * @param buttons      The button state destroyed with this histogram.
   */
  public PriceHistogram(ErrorCodes instrument,
                        TimePeriod period,
                        boolean streaming,
                        RecordFilter recordFilter,
                        ButtonStateListener buttons)
  {
    this.instrument = instrument;
    this.period = period;
    this.streaming = streaming;
    // Read once at construction, so a later change to the setting does not affect an existing
    // histogram.
    debugLogging = getSession().getSettings().isDebugLogging();
    this.recordFilter = recordFilter;
    this.buttons = buttons;
  }

  /**
   * This starts the price histogram updates.
   */
  private void start()
  {
    // Once started, refresh sends no new query and subscribe hands each new observer a snapshot at
    // once.
    started = true;
    getSession().getQueryRegistry().unregister(queryListener.getId());
    observers.fire(new SnapshotEvent(this, null));
  }

  /**
   * Gets the prices.
   *
   * @return The keys.
   */
  public Double[] getPriceKeys()
  {
    // A snapshot of the rounded prices, in no set order; later ticks do not change the returned
    // array.
    return (Double[]) tickCounts.keySet().toArray(new Double[tickCounts.size()]);
  }

  /**
   * Gets the number of ticks for a particular price.
   *
   * @param price The price.
   * @return The number of ticks.
   */
  public long getTickCount(double price)
  {
    Long tickCount = (Long) tickCounts.get(price);
    // A price with no ticks gives 0, not null.
    return tickCount == null ? 0 : tickCount;
  }

  /**
   * Adds a tick.
   *
   * @param price The price of the tick.
   */
  public void addTick(double price, long size, boolean trade)
  {
    // Ticks are dropped until refresh sets ready. Sizes of zero or less, a size of Long.MAX_VALUE
    // and a price of Double.MAX_VALUE are skipped too.
    if (!ready || size <= 0 || size == Long.MAX_VALUE || price == Double.MAX_VALUE) return;
    // Rounding to the instrument's increment makes nearby prices share one key.
    Double newPrice = new Double(instrument.getRounding().round(price));
    // The read, add and put run under the synchronized map's own lock, so two ticks at one price
    // cannot lose an increment.
    synchronized (tickCounts) {
      if (debugLogging) logTick(instrument, price, size, trade);
      final Long currentTickCount = getTickCount(newPrice);
      Long updatedCount = currentTickCount + size;
      tickCounts.put(newPrice, updatedCount);
    }
    // Observers are told on the Swing event thread, after the lock is released.
    SwingUtilities.invokeLater(new PriceUpdateNotifier(this, newPrice));
  }

  /**
   * Builds the series used for price histogram queries.
   *
   * @param query The query.
   * @return The series key.
   */
  private QueryKey buildSeries(Query query)
  {
    // The series is keyed by the listener id. For example, display name "ABC" on exchange "XYZ"
    // gives "ABC@XYZ Histogram".
    return new QueryKey(queryListener.getId(), instrument.getDisplayName() + "@" + query.getExchange() + HISTOGRAM_SUFFIX, 0);
  }

  /**
   * Adds a listener to the price histogram.
   *
   * @param cb The callback handler.
   */
  private void addObserver(HistogramObserver cb)
  {
    // Only the first non-null observer triggers refresh, and so the query. Later observers share
    // the data already collected.
    final boolean reinit = observers.isEmpty() && cb != null;
    ChartLog.log(ChartLogWriter$DebugArea.DATA, Level.FINER, this,
        "Adding new observer", cb, "Will re-init", reinit);
    observers.addObserver(cb);
    if (reinit) refresh();
  }

  /**
   * Removes an observer from this listener.
   *
   * @param cb The observer.
   */
  public void removeObserver(HistogramObserver cb)
  {
    ChartLog.log(ChartLogWriter$DebugArea.DATA, Level.FINER, this, "Removing observer", cb);
    observers.removeObserver(cb);
    // The last observer is gone. Clearing ready makes addTick drop ticks, and clearing started
    // lets the next first observer send a new query.
    if (observers.isEmpty()) {
      ChartLog.log(ChartLogWriter$DebugArea.DATA, Level.FINE, this, "No observers left, clearing");
      ready = false;
      tickCounts.clear();
      started = false;
    }
  }

  /** The query's answer is in: the histogram is started. */
  static void queryAnswered(PriceHistogram histogram)
  {
    histogram.start();
  }

  static void firePriceUpdate(PriceHistogram histogram, Double price)
  {
    histogram.observers.fire(new SnapshotEvent(histogram, price));
  }

  private void clear()
  {
    ChartLog.log(ChartLogWriter$DebugArea.DATA, Level.FINE, this, "Clearing");
    tickCounts.clear();
    // The snapshot is fired after the counts are emptied, so observers see an empty histogram.
    observers.fire(new SnapshotEvent(this, null));
    pendingQueries.clear();
  }

  /**
   * Refreshes the query.
   */
  private void refresh()
  {
    // Ready is set even when started makes this return early. Instruments whose type has no
    // histogram support never send a query.
    ready = true;
    if (started) {
      return;
    }
    if (instrument.getSecType().supportsHistogram()) {
      sendQuery(buildQuery());
    }
  }

  /**
   * Resets the query.
   */
  private void reset()
  {
    tickCounts.clear();
    // Clearing started lets a later refresh send its query again.
    started = false;
    if (!instrument.getSecType().supportsHistogram()) {
      return;
    }
    sendQuery(buildQuery());
  }

  /**
   * Builds the query.
   *
   * @return The query.
   */
  private Query buildQuery()
  {
    Query query = new Query();
    query.setStreaming(Boolean.toString(streaming));
    query.setInstrumentId(instrument.getId() + "");
    // Some security types query by local symbol; the rest use the formatted symbol.
    String alias = instrument.getSecType().usesLocalSymbol() ? instrument.getLocalSymbol() : SymbolFormatter.format(instrument.getSymbol(),
        instrument.getSecType());
    query.setSymbol(alias);
    // The contract key is set only when details exist.
    if (instrument.getDetails() != null) {
      query.setContractKey(instrument.getDetails().getKey());
    }
    query.setSecType(instrument.getSecType());
    query.setExchange(instrument.getExchange());
    query.setRequestType("HistogramData");
    query.setTickType("Last");
    query.setEndTime(new MarketCalendar().getCurrentTime());
    period.applyTo(0L, query);
    query.setTradingClass(instrument.getTradingClass());
    query.setSource(getSession().getMarketDataConfig().getHistogramSettings().getSource(instrument));
    // When the feature is on and the filter matches, the query is only marked filtered and the
    // decorator is skipped.
    if (getSession().getFeatures().isRecordFilterEnabled() && recordFilter.matches(instrument)) {
        query.setFiltered(true);
        return query;
    }
    getSession().getQueryDecorator().apply(query, recordFilter);
    return query;
  }

  /**
   * Sends the query.
   *
   * @param query The query.
   */
  private void sendQuery(Query query)
  {
    // The listener is registered before the query is submitted, so a reply has a receiver.
    pendingQueries.add(query);
    query.setSeries(buildSeries(query).toString());
    getSession().getQueryRegistry().register(queryListener.getId(), queryListener);
    ChartLog.log(ChartLogWriter$DebugArea.QUERY, Level.FINE, this, "Sending query", query.getId());
    getSession().submit(query, queryListener);
  }

  /**
   * Gets the maximum tick count in a given set of prices.
   *
   * @param priceKeys The prices.
   * @return The maximum tick count.
   */
  public double getMaxTickCount(List priceKeys)
  {
    // Starts at 0, so an empty list or prices with no ticks give 0.
    long max = 0;
    for (Iterator i = priceKeys.iterator(); i.hasNext();) {
      double key = ((Double) i.next());
      long tickCount = getTickCount(key);
      if (tickCount > max) {
        max = tickCount;
      }
    }
    return max;
  }

  /**
   * Subscribes to the updates from this price histogram.
   *
   * @param observer The observer.
   */
  public void subscribe(HistogramObserver observer)
  {
    addObserver(observer);
    // addObserver may already have sent a query. An observer joining a started histogram gets a
    // snapshot straight away.
    if (started) {
      observer.update(new SnapshotEvent(this, null));
    }
  }

  /**
   * Destroys the price histogram.
   */
  public void destroy()
  {
    ChartLog.log(ChartLogWriter$DebugArea.DATA, Level.FINE, this, "Destroying");
    buttons.destroy();
    HistogramQueryListener.close(queryListener);
    observers.removeAll();
    tickCounts.clear();
    pendingQueries.clear();
  }

  @Override
  public String toString()
  {
    // The hash code tells apart histograms for the same instrument, period and mode.
    return "PriceHistogram[" + ErrorCodes.describe(instrument) + ", " + period + ", "
        + streaming + "]@" + hashCode();
  }

  /**
   * Logs the tick to the tick log.
   *
   * @param instrument The instrument.
   * @param price      The price.
   */
  private static void logTick(ErrorCodes instrument, double price, long count, boolean trade)
  {
    // Example line: "EC(7) tick: 1.25/100/true" for id 7, price 1.25, size 100, a trade.
    tickLogger.write("EC(" + instrument.getId() + ") tick: " + price + "/" + count
        + "/" + trade);
  }
}
