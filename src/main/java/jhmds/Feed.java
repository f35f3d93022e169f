package jhmds;

/**
 * The market data feed a chart host draws on.
 */
public interface Feed {
}
