package jclient.record;

/**
 * What takes a contract's market data records.
 */
public interface RecordTarget {
}
