package scanner.quote;

import jutils.MarketCalendar;

import scanner.ScannerPage;

/**
 * A quote a scanner page shows for one side of a target's contract, on an exchange.
 */
public abstract class ScanQuote {
    private final ScannerPage page;
    private final ScanTarget target;
    private final char side;
    private final char exchange;

    protected ScanQuote(ScannerPage page, ScanTarget target, char side, char exchange) {
        this.page = page;
        this.target = target;
        this.side = side;
        this.exchange = exchange;
    }

    public ScannerPage getPage() {
        return page;
    }

    public ScanTarget getTarget() {
        return target;
    }

    /**
     * '1' buy, '2' sell.
     */
    public char getSide() {
        return side;
    }

    public char getExchange() {
        return exchange;
    }

    /**
     * True for a quote of the target's contract.
     */
    public boolean matches(ScanTarget other) {
        return other != null && other.getConid() == target.getConid();
    }

    public boolean isEditable() {
        return true;
    }

    public MarketCalendar getCalendar() {
        return null;
    }

    protected boolean isMonitor() {
        return false;
    }
}
