package rallero;

import jconnection.service.ServiceDescriptor;

/** Makes the listener of a routed request for a service. */
public interface FilterNodeFactory {
    FilterNode createListener(IHmdsRoutingInfo serviceAddress, ServiceDescriptor service);

    void onEvent(RoutingUpdate event);
}
