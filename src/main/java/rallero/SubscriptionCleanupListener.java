/*
 * Listener that fires once: on ready it unregisters itself from its owner's registry for the
 * service, then passes owner and service to HotkeyCategory.onServiceReady.
 */
package rallero;

import jconnection.service.ServiceDescriptor;

class SubscriptionCleanupListener extends AbstractMarketDataListener {
    final HotkeyCategory owner;
    final ServiceDescriptor service;
    SubscriptionCleanupListener(HotkeyCategory news, ServiceDescriptor descriptor) {
        owner = news;
        service = descriptor;
    }

    @Override
    public void onReady() {
        owner.getRegistry().removeListener(service, this);
        HotkeyCategory.onServiceReady(owner, service);
    }
}
