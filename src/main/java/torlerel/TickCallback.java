/*
 * Callback that receives a FuturesMargins value through accept.
 */
package torlerel;

import jclient.record.FuturesMargins;

public interface TickCallback {

	void accept(FuturesMargins value);
}
