package jconnection.service;

/**
 * The kind of market data a request is for.
 */
public enum DataType {
    QUOTE,
    DEPTH,
    TICKS
}
