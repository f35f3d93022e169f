package feature.pricehistory.navigation;

import feature.mdbuttons.ButtonStateListener;
import feature.pricehistory.PriceHistoryEntry;
import feature.pricehistory.PriceHistorySource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import trader.common.DataContextProvider;

import jhmds.data.ColoredMessage;
import jhmds.data.HistoryData;

import jmarketrules.MarketRules;

import solleza.HmdsTimeParser;
import solleza.xml.Bar;
import solleza.xml.Gap;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;
import jutils.MarketCalendar;

/**
 * The days a price history shows and the queries that fill them. Each query runs in a session of
 * its own: the page of days (history), today's bar (now) and an export; the answers of older
 * sessions are dropped. The days are kept oldest first; a page shows at most the tape interval's
 * number of days, the newest ones going back, the oldest ones going forward.
 */
public class PriceHistoryStore {
	static final int DEFAULT_BUFFER_SIZE = 60;
	static final long DAY_MILLIS = 86400000L;

	private final PriceHistoryNavigator navigator;
	private final ResultsListener resultsListener;
	private final SessionRegistry registry = new SessionRegistry(this);
	private final PriceHistoryQueryManager queryManager;
	private final PriceExporter exporter = new PriceExporter(this);
	private final List buffer = new ArrayList();
	private final BufferWriter bufferWriter = new BufferWriter();
	private final ExportListener exportListener = new ExportListener();
	private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
	private final DataContextProvider contextProvider = new ControllerContext(this);
	/** today's row, whose contract's quote the subscription follows */
	private final java.util.concurrent.atomic.AtomicReference todaysRow = new java.util.concurrent.atomic.AtomicReference();
	private final ChartSubscriptionManager liveQuote;

	private ErrorCodes contract;
	private MarketRules marketRules;
	private NavigationDirection direction = NavigationDirection.BACKWARD;
	private int bufferSize = DEFAULT_BUFFER_SIZE;
	private int sessionCounter;
	private int nextSession = -1;
	private int pendingSession = -1;
	private int exportSession = -1;
	private int firstRow;
	private int lastRow = -1;
	private long requestedTick;
	private long anchorTime;
	private Gap gap;
	private ColoredMessage errorMessage;
	private boolean refreshing;
	private boolean exporting;
	private PriceHistorySource historySource;

	public PriceHistoryStore(PriceHistoryNavigator navigator, ResultsListener resultsListener) {
		this.navigator = navigator;
		this.resultsListener = resultsListener;
		this.queryManager = new PriceHistoryQueryManager(navigator, registry);
		this.liveQuote = new ChartSubscriptionManager(todaysRow, navigator);
	}

	public void bindButtons(ButtonStateListener buttons, FilterEntry record) {
		queryManager.bindButtons(buttons, record);
	}

	/**
	 * A new contract drops the days of the one before and its queries.
	 */
	public synchronized void setContract(ErrorCodes contract) {
		this.contract = contract;
		this.marketRules = null;
		this.historySource = null;
		todaysRow.set(null);
		liveQuote.update();
		this.errorMessage = null;
		this.gap = null;
		synchronized (buffer) {
			buffer.clear();
		}
		firstRow = 0;
		lastRow = -1;
		queryManager.setContract(contract);
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public MarketRules getMarketRules() {
		return marketRules;
	}

	public void setTapeInterval(int interval) {
		if (interval > 0) {
			bufferSize = interval;
		}
	}

	public int getBufferSize() {
		return bufferSize;
	}

	/**
	 * The page of days that ends at the anchor, asked afresh.
	 */
	public void setAnchorTime(long anchor) {
		anchorTime = anchor;
		startHistory(NavigationDirection.BACKWARD, anchor);
	}

	/**
	 * Today's bar as of the time, asked in the now session.
	 */
	public void setCurrentTime(long time) {
		if (ErrorCodes.isEmpty(contract)) {
			return;
		}
		int session;
		synchronized (this) {
			session = pendingSession = ++sessionCounter;
			refreshing = true;
		}
		queryManager.sendDirectionalNowQuery(NavigationDirection.BACKWARD, session, time, 1);
	}

	/** The page of days before the oldest one shown. */
	public void navigateBackward() {
		PriceHistoryEntry first = firstShown();
		startHistory(NavigationDirection.BACKWARD, first == null ? anchorTime : first.getTime() - 1000L);
	}

	/** The page of days after the newest one shown. */
	public void navigateForward() {
		PriceHistoryEntry last = lastShown();
		startHistory(NavigationDirection.FORWARD, last == null ? anchorTime : last.getTime() + DAY_MILLIS);
	}

	/**
	 * Back while the answer had no gap at its start (the service has older days); forward while
	 * the newest day shown is before yesterday (today is today's row); to the top always.
	 */
	public boolean canNavigate(NavigationDirection direction) {
		if (ErrorCodes.isEmpty(contract)) {
			return false;
		}
		switch (direction) {
		case BACKWARD:
			return firstShown() != null && gap == null;
		case FORWARD: {
			PriceHistoryEntry last = lastShown();
			return last != null && last.getTime() + DAY_MILLIS < MarketCalendar.today().getTimeInMillis();
		}
		default:
			return true;
		}
	}

	private void startHistory(NavigationDirection direction, long time) {
		if (ErrorCodes.isEmpty(contract)) {
			return;
		}
		// today is today's row: a page asked from today on ends the day before
		long today = MarketCalendar.today().getTimeInMillis();
		if (direction == NavigationDirection.BACKWARD && time >= today) {
			time = today - 1000L;
		}
		int session;
		synchronized (this) {
			session = nextSession = ++sessionCounter;
			this.direction = direction;
			this.requestedTick = time;
			this.gap = null;
			this.errorMessage = null;
		}
		synchronized (buffer) {
			buffer.clear();
			firstRow = 0;
			lastRow = -1;
		}
		registry.getOrCreateBuffer(session);
		queryManager.sendDirectionalQuery(direction, session, time, bufferSize);
		resultsListener.onResultsUpdated();
	}

	/**
	 * Exports the days from from to to into the file named title (the parent shows the outcome).
	 */
	public void queryHistory(long from, long to, String title, JFrame owner) {
		int session;
		synchronized (this) {
			session = exportSession = ++sessionCounter;
			exporting = true;
		}
		exporter.begin(title, owner, session);
		registry.getOrCreateBuffer(session);
		queryManager.sendDirectionalExportQuery(NavigationDirection.FORWARD, session, to, from);
	}

	public int getLastExportSessionId() {
		return exportSession;
	}

	/** The days shown, oldest first. */
	public List getEntries() {
		synchronized (buffer) {
			if (lastRow < firstRow || buffer.isEmpty()) {
				return Collections.EMPTY_LIST;
			}
			return new ArrayList(buffer.subList(firstRow, Math.min(lastRow + 1, buffer.size())));
		}
	}

	private PriceHistoryEntry firstShown() {
		List entries = getEntries();
		return entries.isEmpty() ? null : (PriceHistoryEntry) entries.get(0);
	}

	private PriceHistoryEntry lastShown() {
		List entries = getEntries();
		return entries.isEmpty() ? null : (PriceHistoryEntry) entries.get(entries.size() - 1);
	}

	/**
	 * Today's row, as its now query and the live quotes since make it (kept, so its high only rises
	 * and its low only falls); null before its answer.
	 */
	public synchronized PriceHistorySource getHistorySource() {
		PriceHistorySource source = historySource;
		return source == null || ErrorCodes.isEmpty(contract) ? source : (historySource = source.createBar(contract));
	}

	public HistoryData getHistoryData() {
		return new HistoryData(contract, getEntries(), marketRules);
	}

	/** The error of the last query, empty without one. */
	public String getStatusText() {
		ColoredMessage message = errorMessage;
		return message == null ? "" : message.getText();
	}

	public ColoredMessage getErrorMessage() {
		return errorMessage;
	}

	public boolean isExporting() {
		return exporting;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Asks today's bar again. */
	public void refresh() {
		if (refreshing) {
			setCurrentTime(MarketCalendar.now());
		}
	}

	public void refreshView() {
		resultsListener.onResultsUpdated();
	}

	public void destroy() {
		todaysRow.set(null);
		liveQuote.update();
		queryManager.destroy();
		synchronized (buffer) {
			buffer.clear();
		}
	}

	// the session contexts read these

	int getFirstIndex() {
		return nextSession;
	}

	int getLastIndex() {
		return pendingSession;
	}

	int getCurrentIndex() {
		return exportSession;
	}

	/** The first day of the buffer the page shows. */
	void setFirstIndex(int index) {
		firstRow = index;
	}

	/** The last day of the buffer the page shows. */
	void setLastIndex(int index) {
		lastRow = index;
	}

	List getBuffer() {
		return buffer;
	}

	BufferWriter getBufferWriter() {
		return bufferWriter;
	}

	ExportListener getListener() {
		return exportListener;
	}

	DateFormat getDateFormat() {
		return dateFormat;
	}

	long getRequestedTick() {
		return requestedTick;
	}

	NavigationDirection getDirection() {
		return direction;
	}

	void addGap(Gap gap) {
		this.gap = gap;
		resultsListener.onGap();
	}

	Gap getGap() {
		return gap;
	}

	void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	/** The page's size changed while it was asked: it is asked again. */
	void resetBuffer() {
		startHistory(direction, requestedTick);
	}

	void notifyChanged() {
		resultsListener.onResultsAvailable();
	}

	DataContextProvider getDataContextProvider() {
		return contextProvider;
	}

	/**
	 * Today and any day the service dated after it are not the page's: today is today's row.
	 */
	static boolean isExpired(PriceHistoryEntry entry) {
		return entry.getTime() >= MarketCalendar.today().getTimeInMillis();
	}

	static int getMaxBufferSize(PriceHistoryStore store) {
		return store.bufferSize;
	}

	static ErrorCodes dataContextOf(PriceHistoryStore store) {
		return store.contract;
	}

	static void setErrorMessage(PriceHistoryStore store, ColoredMessage message) {
		store.errorMessage = message;
	}

	static int getNextSession(PriceHistoryStore store) {
		return store.nextSession;
	}

	static int getPendingSession(PriceHistoryStore store) {
		return store.pendingSession;
	}

	static int getExportSession(PriceHistoryStore store) {
		return store.exportSession;
	}

	static void setExporting(PriceHistoryStore store, boolean exporting) {
		store.exporting = exporting;
	}

	/** The export ended: its answers are no longer read. */
	static void clearExport(PriceHistoryStore store) {
		store.exportSession = -1;
		store.exporting = false;
	}

	static ResultsListener getResultsListener(PriceHistoryStore store) {
		return store.resultsListener;
	}

	static void setMarketRules(PriceHistoryStore store, MarketRules rules) {
		store.marketRules = rules;
	}

	static PriceExporter getExporter(PriceHistoryStore store) {
		return store.exporter;
	}

	static PriceHistoryEntry toEntry(Bar bar, ErrorCodes contract) {
		String time = bar.getDate();
		return new PriceHistoryEntry(HmdsTimeParser.parseMillis(time), time, bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(),
				bar.getVolume(), contract, new ArrayList(), null);
	}

	/**
	 * Puts the bars of the answers into the days: a page's bars in order of time (a day comes
	 * once), today's bar as the history source and its day, an export's bars to the exporter.
	 */
	class BufferWriter {
		void addTicks(Collection ticks) {
			for (Iterator it = ticks.iterator(); it.hasNext();) {
				put(toEntry((Bar) it.next(), contract));
			}
		}

		void addBar(Bar bar) {
			PriceHistoryEntry entry = toEntry(bar, contract);
			synchronized (PriceHistoryStore.this) {
				historySource = new PriceHistorySource(entry.getMillis(), entry.getDateString(), entry.getOpen(), entry.getHigh(), entry.getLow(),
						entry.getClose(), entry.getVolume(), contract, entry.getItems());
				todaysRow.set(historySource);
			}
			liveQuote.update();
			navigator.fireTodaysRowUpdated();
		}

		void appendTicks(Collection ticks) {
			exporter.addTicks(ticks);
		}

		private void put(PriceHistoryEntry entry) {
			synchronized (buffer) {
				int i = 0;
				while (i < buffer.size() && ((PriceHistoryEntry) buffer.get(i)).getTime() < entry.getTime()) {
					i++;
				}
				if (i < buffer.size() && ((PriceHistoryEntry) buffer.get(i)).getTime() == entry.getTime()) {
					buffer.set(i, entry);
				} else {
					buffer.add(i, entry);
				}
			}
		}
	}

	/**
	 * The export's answers are all in: the file is written.
	 */
	class ExportListener {
		void fire() {
			exporting = false;
			exporter.notifyTicksAvailable();
			Logger.log("Price history export of session " + exportSession + " written");
		}
	}
}
