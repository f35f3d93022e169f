package jclient;

/**
 * The client API a chart host offers.
 */
public interface ClientApi {
}
