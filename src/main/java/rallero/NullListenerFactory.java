/*
 * Factory that supplies no listener: every routed service gets null, and routing updates are
 * ignored.
 */
package rallero;

import jconnection.service.ServiceDescriptor;

class NullListenerFactory implements FilterNodeFactory {
    public FilterNode createListener(IHmdsRoutingInfo serviceAddress, ServiceDescriptor service) {
        return null;
    }

    public void onEvent(RoutingUpdate event) {}
}
