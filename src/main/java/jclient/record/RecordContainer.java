package jclient.record;

/**
 * Something that holds records (a row, a page).
 */
public interface RecordContainer {
}
