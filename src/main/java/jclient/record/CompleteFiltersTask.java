package jclient.record;

/**
 * Marks a record view.
 */
public interface CompleteFiltersTask {
}
