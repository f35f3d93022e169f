package jclient;

/**
 * A contract's quote at a moment: last, bid, ask and volume.
 */
public interface QuoteSnapshot {
    boolean hasLast();

    double getLast();

    boolean hasBid();

    boolean hasAsk();

    double getMidpoint();

    long getVolume();
}
