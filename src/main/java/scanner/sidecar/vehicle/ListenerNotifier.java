/*
 * Runnable that passes one component to every ComponentHandler in the given list, then calls
 * componentUpdated on each observer held by the FilterListenerRegistry, in that order.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

class ListenerNotifier
        implements Runnable {

    /**
     * The list is held, not copied, so handlers added before run are included.
     */
    final List handlers;

    final Component component;

    final FilterListenerRegistry registry;

    ListenerNotifier(FilterListenerRegistry filterListenerRegistry, List componentHandlers,
            Component component) {
        registry = filterListenerRegistry;
        handlers = componentHandlers;
        this.component = component;
    }

    public void run() {
        Iterator iterator = handlers.iterator();
        // Calls handle on every handler; accepts is not consulted here.
        while (iterator.hasNext()) {
            ComponentHandler componentHandler = (ComponentHandler) iterator.next();
            componentHandler.handle(component);
        }
        // Observers are fetched when run executes, so ones registered after construction are
        // notified too.
        Iterator iterator1 = FilterListenerRegistry.getObservers(registry).iterator();
        while (iterator1.hasNext()) {
            ComponentListener2 listener = (ComponentListener2) iterator1.next();
            listener.componentUpdated(component);
        }
    }
}
