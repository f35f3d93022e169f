/*
 * Decides whether a PnL figure applies to snapshot market data at a sort time, and reads that
 * figure.
 */
package jclient.record;

public interface PnLPredicate
{
    public boolean isApplicable( SnapshotMarketData md, SortTime time);

    public double getValue( SnapshotMarketData md, SortTime time);

    PnLPredicate DEFAULT = new Settings2();
}
