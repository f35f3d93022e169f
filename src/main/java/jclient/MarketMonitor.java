package jclient;

/**
 * The market data a row is refreshed from, handed to the sources bound to it.
 */
public interface MarketMonitor extends RecordElement {
}
