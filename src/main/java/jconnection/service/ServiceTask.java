package jconnection.service;

/**
 * Work the connection service runs on its own thread.
 */
public interface ServiceTask {
    void execute();
}
