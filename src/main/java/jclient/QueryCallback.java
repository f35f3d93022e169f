package jclient;

import jsecdef.SecDefResult;

/**
 * Hears the answer of a contract search sent through the definition requester: the definitions
 * found (an empty list when none matched).
 */
public interface QueryCallback {

	void process(SecDefResult data, ClientApplication nonSwing, SwingInvoker invokeOnSwing);
}
