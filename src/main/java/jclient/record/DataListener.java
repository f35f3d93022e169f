package jclient.record;

/**
 * Told when the access level of a market data element (a contract's subscription) changes.
 */
public interface DataListener {

    void onAccessLevelChanged(Object element, IAccessLevelListener$Action action);
}
