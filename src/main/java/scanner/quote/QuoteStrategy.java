package scanner.quote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.RecordChange;

import scanner.ScanDefinition;
import scanner.ScanResponse;
import scanner.ScannerContext;

/**
 * Keeps a scanner page's quotes of one kind: each scan response makes targets of its contracts,
 * whose records are listened to; a target gets a quote for each side its record takes while it is
 * enabled or active, and loses it when it no longer is.
 */
public abstract class QuoteStrategy {
    public static final char BUY = '1';
    public static final char SELL = '2';

    private final ScanTargetFactory factory;
    private final ScannerContext context;
    private final List<ScanTarget> targets = new ArrayList<ScanTarget>();
    private final List<ScanQuote> quotes = new ArrayList<ScanQuote>();
    private final List<ErrorCodes> listening = new ArrayList<ErrorCodes>();

    protected QuoteStrategy(ScanTargetFactory factory, ScannerContext context) {
        this.factory = factory;
        this.context = context;
        initialize();
    }

    protected abstract String getName();

    protected abstract boolean isOwnQuote(Object entity);

    protected abstract boolean isMonitorStrategy();

    protected abstract boolean isRelevantChange(RecordChange change);

    protected abstract void initialize();

    protected abstract void onQuoteEnded(ScanQuote quote);

    protected abstract void onQuoteAdded(ScanQuote quote, ScanTarget target);

    protected abstract ScanQuote createQuote(ScanTarget target, char side, char exchange);

    protected abstract boolean matchesSide(ScanTarget target, char side);

    protected abstract boolean matchesMonitor(ScanQuote quote, ScanTarget target);

    protected abstract void unsubscribe(ScanTarget target);

    protected abstract void requestSnapshot(ScanTarget target);

    protected abstract void onRecordChanged(Object record, ScanTarget target);

    protected abstract boolean isEnabledFor(ScanTarget target);

    protected abstract boolean isActive(Object record);

    protected abstract Object getRecord(ErrorCodes ec);

    public ScannerContext getContext() {
        return context;
    }

    public ScanDefinition getScanDefinition() {
        return context.getScanDefinition();
    }

    public ClientApplication getSession() {
        return context.getSession();
    }

    protected void startListening(ErrorCodes ec) {
        listening.add(ec);
    }

    protected void stopListening(ErrorCodes ec) {
        listening.remove(ec);
    }

    public boolean isListening(ErrorCodes ec) {
        return listening.contains(ec);
    }

    public List<ScanQuote> getQuotes() {
        return new ArrayList<ScanQuote>(quotes);
    }

    public List<ScanTarget> getTargets() {
        return new ArrayList<ScanTarget>(targets);
    }

    /**
     * The scan's new contracts replace the targets: the old ones stop, the new ones are listened
     * to, asked for a snapshot and given their quotes.
     */
    public void onScanResponse(ScanResponse response) {
        stop();
        targets.addAll(factory.createTargets(response));
        for (ScanTarget target : targets) {
            startListening(target.getErrorCodes());
            requestSnapshot(target);
            updateQuotes(target);
        }
    }

    /**
     * A change of the targets' records: a relevant one updates each target's quotes.
     */
    public void onRecordsChanged(RecordChange change) {
        if (!isRelevantChange(change))
            return;
        for (ScanTarget target : new ArrayList<ScanTarget>(targets)) {
            onRecordChanged(getRecord(target.getErrorCodes()), target);
            updateQuotes(target);
        }
    }

    /**
     * Every target stops: its quotes end and it is no longer listened to.
     */
    public void stop() {
        for (ScanTarget target : targets) {
            endQuotes(target);
            stopListening(target.getErrorCodes());
            unsubscribe(target);
        }
        targets.clear();
    }

    void updateQuotes(ScanTarget target) {
        boolean on = isEnabledFor(target) || isActive(getRecord(target.getErrorCodes()));
        updateSide(target, BUY, on);
        updateSide(target, SELL, on);
    }

    private void updateSide(ScanTarget target, char side, boolean on) {
        ScanQuote existing = findQuote(target, side);
        boolean wanted = on && matchesSide(target, side);
        if (wanted && existing == null) {
            ScanQuote quote = createQuote(target, side, exchangeCode());
            quotes.add(quote);
            onQuoteAdded(quote, target);
        } else if (!wanted && existing != null) {
            quotes.remove(existing);
            onQuoteEnded(existing);
        }
    }

    private void endQuotes(ScanTarget target) {
        for (Iterator<ScanQuote> it = quotes.iterator(); it.hasNext();) {
            ScanQuote quote = it.next();
            if (matchesMonitor(quote, target)) {
                it.remove();
                onQuoteEnded(quote);
            }
        }
    }

    private ScanQuote findQuote(ScanTarget target, char side) {
        for (ScanQuote quote : quotes)
            if (quote.getSide() == side && matchesMonitor(quote, target))
                return quote;
        return null;
    }

    private char exchangeCode() {
        ScanDefinition definition = getScanDefinition();
        String exchange = definition == null ? null : definition.exchange();
        return exchange == null || exchange.isEmpty() ? ' ' : exchange.charAt(0);
    }
}
