package jclient;

/**
 * What a generic tick is added to or removed from (a page or a record).
 */
public interface TickTarget {
}
