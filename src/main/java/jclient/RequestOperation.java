package jclient;

/**
 * What a contract definition request did.
 */
public enum RequestOperation {
    SEARCH,
    SELECT
}
