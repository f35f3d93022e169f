package jclient;

/**
 * An element whose market data access level changes are reported to its listeners (a market data
 * subscription).
 */
public interface AccessItem {
}
