package scanner.quote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.ErrorCodes;

import jsecdef.Contract2;

import jutils.CompletionSignal;
import jutils.Logger;

/**
 * Keeps the quotes of a scanner's rows: batches of security definitions update them through the
 * dispatcher, and each update goes to the listeners unless the manager is paused.
 */
public class QuoteManager {
    private final QuoteSource source;
    private final QuoteDispatcher dispatcher;
    private final QuoteMap quotes = new QuoteMap();
    private final List<QuoteResultListener> listeners = new ArrayList<QuoteResultListener>();
    private volatile boolean paused;
    private volatile boolean running;
    private int refreshes;

    public QuoteManager(QuoteSource source) {
        this.source = source;
        this.dispatcher = new QuoteDispatcher(this, DispatcherToken.INSTANCE);
    }

    public QuoteManager() {
        this(new QuoteSource());
    }

    public QuoteSource getSource() {
        return source;
    }

    public QuoteMap quotes() {
        return quotes;
    }

    /**
     * Adds a row for the contract; its updates come by its key.
     */
    public Quote add(ErrorCodes contract) {
        Quote quote = new Quote(contract);
        quotes.put(quote);
        return quote;
    }

    public void addListener(QuoteResultListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(QuoteResultListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A listener for one batch of definitions; the signal is done once the batch is applied.
     */
    QuoteBatchHandler createBatchHandler(CompletionSignal signal) {
        return new QuoteBatchHandler(this, source.getSecurityCache(), signal);
    }

    public void onBatch(Contract2 batch, CompletionSignal signal) {
        createBatchHandler(signal).onBatch(batch);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        Logger.invokeLater(new QuoteCleanupTask(this));
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused)
            Logger.invokeLater(new QuoteUpdateTask(this));
    }

    public void scheduleRefresh() {
        Logger.invokeLater(new QuoteRefreshTask(this));
    }

    public void scheduleReload() {
        Logger.invokeLater(new QuoteReloadTask(this));
    }

    public int getRefreshCount() {
        return refreshes;
    }

    /**
     * Tells the listeners of every quote; with full set even while paused.
     */
    public void refresh(boolean full) {
        refreshes++;
        if (paused && !full)
            return;
        for (Quote quote : quotes.values())
            notifyListeners(quote);
    }

    void publish(ErrorCodes update) {
        Quote quote = quotes.find(update.getKey());
        if (quote != null)
            notifyListeners(quote);
    }

    private void notifyListeners(Quote quote) {
        QuoteResultListener[] all;
        synchronized (listeners) {
            all = listeners.toArray(new QuoteResultListener[listeners.size()]);
        }
        for (QuoteResultListener l : all)
            l.onItem(quote);
    }

    static QuoteDispatcher dispatcherOf(QuoteManager manager) {
        return manager.dispatcher;
    }

    /**
     * Forgets the quotes and the cached definitions.
     */
    static void cleanup(QuoteManager manager) {
        manager.quotes.clear();
        manager.source.getSecurityCache().clear();
    }

    /**
     * Applies each cached definition of a row again.
     */
    static void reload(QuoteManager manager) {
        for (Quote quote : new ArrayList<Quote>(manager.quotes.values())) {
            jsecdef.SecurityDefinition definition = manager.source.getSecurityCache().get(quote.getKey());
            if (definition != null)
                manager.dispatcher.apply(definition);
        }
    }

    static void update(QuoteManager manager) {
        manager.refresh(false);
    }

    /**
     * The quotes by key, in the order they were added.
     */
    public static class QuoteMap {
        private final Map<String, Quote> map = new LinkedHashMap<String, Quote>();

        public synchronized Quote find(String key) {
            return key == null ? null : map.get(key);
        }

        synchronized void put(Quote quote) {
            map.put(quote.getKey(), quote);
        }

        public synchronized List<Quote> values() {
            return new ArrayList<Quote>(map.values());
        }

        public synchronized int size() {
            return map.size();
        }

        synchronized void clear() {
            map.clear();
        }
    }
}
