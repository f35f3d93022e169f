package jclient;

/**
 * Something attached to a record that a change listener acts on (a market record).
 */
public interface RecordElement {
}
