package rallero;

import jconnection.service.ServiceDescriptor;

/** The route of a service changed. */
public class RoutingUpdate {
    private final ServiceDescriptor service;

    public RoutingUpdate(ServiceDescriptor service) {
        this.service = service;
    }

    public ServiceDescriptor getService() {
        return service;
    }
}
