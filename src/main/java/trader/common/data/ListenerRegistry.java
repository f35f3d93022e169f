/*
 * Maps event names to sets of profile records and fires every record registered under a name.
 */
package trader.common.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jutils.ListenerSet;
import jutils.Logger;

import trader.cm.ProfileRecord;

public class ListenerRegistry {
    private final Map listeners = new HashMap();

    /**
     * Creates the set on first use, so even a null record leaves an empty set for the event; null
     * records are only logged.
     */
    public void addListener(String event, ProfileRecord pr) {
        Set set = (Set) this.listeners.get(event);
        if (set == null) {
            set = new ListenerSet();
            this.listeners.put(event, set);
        }

        if (pr != null) {
            set.add(pr);
        } else {
            Logger.warn("listener is null");
        }

    }

    /**
     * Null records and unknown events are ignored.
     */
    public void removeListener(String event, ProfileRecord pr) {
        if (pr != null) {
            Set list = (Set) this.listeners.get(event);
            if (list != null) {
                list.remove(pr);
            }
        }

    }

    /**
     * Unknown events do nothing; records fire in the set's iteration order.
     */
    public void fireEvent(String event) {
        int flowFlag = SessionTransferHandler.controlFlag;
        Set set = (Set) this.listeners.get(event);
        if (flowFlag != 0 || set != null) {
            for (ProfileRecord listener : (Set<ProfileRecord>) set) {
                listener.fire();
                if (flowFlag != 0) {
                    break;
                }
            }
        }

    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
