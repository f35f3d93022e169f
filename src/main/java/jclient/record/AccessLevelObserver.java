/*
 * Adds no methods of its own; it is an access-level listener under a second type name.
 */
package jclient.record;

public interface AccessLevelObserver extends AccessLevelListener {
}
