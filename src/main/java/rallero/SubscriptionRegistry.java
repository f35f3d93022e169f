/*
 * Keeps one entry per service descriptor holding that service's listeners, and forwards reset,
 * disconnect and close events to it. An entry is created by the first addListener and dropped when
 * removeListener empties it, so outside EDITOR mode a missing entry means no listeners. Every
 * public instance method is synchronized on the registry, so map changes and forwarded calls from
 * different threads don't interleave.
 */
package rallero;

import java.util.Collection;
import java.util.HashMap;

import jconnection.Connection;
import jconnection.service.ServiceDescriptor;
import obtator.jconnection.DisconnectReason;

public class SubscriptionRegistry {
    private HashMap listenersByService = new HashMap();
    private final Connection connection;

    public SubscriptionRegistry(Connection conn) {
        connection = conn;
    }

    /**
     * Outside EDITOR mode true when the entry has any listener; EDITOR mode tests only whether the
     * count is odd, so a count of 2 gives false there but true otherwise.
     */
    public synchronized boolean hasListeners(ServiceDescriptor service) {
        CalendarHotkeyEntry candidate = find(service);
        if (!MarketDataSettings.EDITOR && candidate == null) {
            return false;
        }
        int count = candidate.count();
        if (MarketDataSettings.EDITOR) {
            return (count & 1) != 0;
        }
        return count != 0;
    }

    public synchronized void addListener(ServiceDescriptor service, FilterNode handler) {
        CalendarHotkeyEntry candidate = find(service);
        if (!MarketDataSettings.EDITOR && candidate == null) {
            // Entries are created lazily on the first listener for a service.
            candidate = new CalendarHotkeyEntry(this, null);
            listenersByService.put(service, candidate);
        }
        candidate.add(handler);
    }

    public synchronized void removeListener(ServiceDescriptor service, FilterNode handler) {
        CalendarHotkeyEntry candidate = find(service);
        // In EDITOR mode removal does nothing.
        if (!MarketDataSettings.EDITOR) {
            if (candidate == null) {
                return;
            }
            candidate.remove(handler);
            // Drop the entry once its last listener is gone.
            if (candidate.count() == 0) {
                listenersByService.remove(service);
            }
        }
    }

    /**
     * Removes the handler from every service's entry; unlike removeListener, emptied entries stay
     * in the map with count 0. In EDITOR mode only the first entry in iteration order is touched.
     */
    public synchronized void broadcast(FilterNode handler) {
        for (CalendarHotkeyEntry candidate : (Collection<CalendarHotkeyEntry>) listenersByService.values()) {
            if (MarketDataSettings.EDITOR) {
                candidate.remove(handler);
                break;
            }
            if (candidate != null) {
                candidate.remove(handler);
            }
        }
    }

    /**
     * Reset, disconnect and close do nothing when the service has no entry and otherwise forward
     * to that entry.
     */
    public synchronized void resetService(ServiceDescriptor service) {
        CalendarHotkeyEntry candidate = find(service);
        if (!MarketDataSettings.EDITOR && candidate == null) {
            return;
        }
        candidate.reset();
    }

    public synchronized void notifyDisconnect(ServiceDescriptor service, DisconnectReason reason) {
        CalendarHotkeyEntry candidate = find(service);
        if (!MarketDataSettings.EDITOR && candidate == null) {
            return;
        }
        candidate.disconnect(reason);
    }

    public synchronized void closeService(ServiceDescriptor service) {
        CalendarHotkeyEntry candidate = find(service);
        if (!MarketDataSettings.EDITOR && candidate == null) {
            return;
        }
        candidate.close();
    }

    private CalendarHotkeyEntry find(ServiceDescriptor service) {
        return (CalendarHotkeyEntry)listenersByService.get(service);
    }

    /**
     * Static accessor giving package code the connection passed to the constructor.
     */
    static Connection getConnection(SubscriptionRegistry registry) {
        return registry.connection;
    }
}
