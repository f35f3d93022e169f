package jclient;

import jsecdef.SecDefResult;

/** Handed the server's answer to a contract details request. */
public interface ResolveCallback {

    void process(SecDefResult result, ClientApplication app, ResolveOptions options);
}
