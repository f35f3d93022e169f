package rallero;

import java.util.ArrayList;
import java.util.List;

import jconnection.service.ServiceDescriptor;

/**
 * Waits for services to become ready once: each gets a one-shot listener in the registry, and
 * the services that got ready are kept.
 */
public class HotkeyCategory {
    private final SubscriptionRegistry registry;
    private final List<ServiceDescriptor> ready = new ArrayList<ServiceDescriptor>();

    public HotkeyCategory(SubscriptionRegistry registry) {
        this.registry = registry;
    }

    public SubscriptionRegistry getRegistry() {
        return registry;
    }

    public void waitFor(ServiceDescriptor service) {
        registry.addListener(service, new SubscriptionCleanupListener(this, service));
    }

    public synchronized List<ServiceDescriptor> getReady() {
        return new ArrayList<ServiceDescriptor>(ready);
    }

    static void onServiceReady(HotkeyCategory category, ServiceDescriptor service) {
        synchronized (category) {
            category.ready.add(service);
        }
    }
}
