package jclient;

import jsecdef.SecurityDefinition;

/**
 * Gets the definition a request asked for.
 */
public interface RequestCallback {
    void process(SecurityDefinition definition, ClientApplication application, RequestData request);
}
