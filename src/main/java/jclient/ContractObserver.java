package jclient;

/**
 * Attached to a contract that a view shows, for as long as it shows it.
 */
public interface ContractObserver {
}
