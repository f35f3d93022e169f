/*
 * Runs when a customer-monitor snapshot request completes. It registers the owning strategy's tick
 * handler on the target's error codes under the scan definition's PM tick tag; unsubscribe later
 * removes the same handler.
 */
package scanner.monitor;

import jclient.ClientApplication;
import jclient.RequestCallback;
import jclient.RequestData;

import jsecdef.SecurityDefinition;

class CustomerMonitorRequestCallback implements RequestCallback {

	final CustomerMonitorStrategy owner;
	final MonitorTarget monitor;

	CustomerMonitorRequestCallback(CustomerMonitorStrategy owner, MonitorTarget monitor) {
		this.owner = owner;
		this.monitor = monitor;
	}

	@Override
	public void process(SecurityDefinition sec, ClientApplication user, RequestData req) {
		monitor.getErrorCodes().getTickListeners().add(owner.getScanDefinition().pmTickTag(),
				CustomerMonitorStrategy.getTickHandler(owner));
	}
}
