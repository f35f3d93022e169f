package rallero;

import java.util.ArrayList;
import java.util.List;

import obtator.jconnection.DisconnectReason;

/**
 * The listeners of one service in a SubscriptionRegistry.
 */
class CalendarHotkeyEntry {
    final SubscriptionRegistry registry;
    final ServiceHandler handler;
    private final List<FilterNode> listeners = new ArrayList<FilterNode>();

    CalendarHotkeyEntry(SubscriptionRegistry registry, ServiceHandler handler) {
        this.registry = registry;
        this.handler = handler;
    }

    int count() {
        return listeners.size();
    }

    void add(FilterNode listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    void remove(FilterNode listener) {
        listeners.remove(listener);
    }

    /** The service is ready again: every listener is told, and the handler processes its work. */
    void reset() {
        for (FilterNode l : new ArrayList<FilterNode>(listeners))
            l.onReady();
        if (handler != null)
            new CallbackRunner(this, handler).run();
    }

    void disconnect(DisconnectReason reason) {
        for (FilterNode l : new ArrayList<FilterNode>(listeners))
            l.onDisconnected(reason);
    }

    void close() {
        for (FilterNode l : new ArrayList<FilterNode>(listeners))
            l.onClose();
        listeners.clear();
    }
}
