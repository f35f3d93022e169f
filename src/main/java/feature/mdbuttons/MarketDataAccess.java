package feature.mdbuttons;

import java.util.HashMap;
import java.util.Map;

import jclient.ErrorCodes;
import jclient.record.DataSubscription;
import jclient.record.IAccessLevelListener$Action;
import jutils.UpdateListener;

/**
 * Joins a window with market data buttons to the access level of a contract's market data: while
 * subscribed, the window's access listener hears each change.
 */
public class MarketDataAccess {

    private static final Map<Key, UpdateListener<IAccessLevelListener$Action>> listeners = new HashMap<Key, UpdateListener<IAccessLevelListener$Action>>();

    private MarketDataAccess() {
    }

    public static synchronized void subscribe(ErrorCodes contract, MarketDataButtonsOwner owner) {
        if (ErrorCodes.isEmpty(contract) || owner == null) {
            return;
        }
        Key key = new Key(contract, owner);
        if (listeners.containsKey(key)) {
            return;
        }
        final DataSubscription subscription = contract.getSubscription();
        if (subscription == null) {
            return;
        }
        UpdateListener<IAccessLevelListener$Action> l = new UpdateListener<IAccessLevelListener$Action>() {
            public void onUpdate(IAccessLevelListener$Action action) {
                if (owner.getAccessListener() != null) {
                    owner.getAccessListener().onAccessLevelChanged(subscription, action);
                }
            }
        };
        listeners.put(key, l);
        subscription.getAccessLevel().addListener(l);
    }

    public static synchronized void unsubscribe(ErrorCodes contract, MarketDataButtonsOwner owner) {
        if (ErrorCodes.isEmpty(contract) || owner == null) {
            return;
        }
        UpdateListener<IAccessLevelListener$Action> l = listeners.remove(new Key(contract, owner));
        if (l != null && contract.getSubscription() != null) {
            contract.getSubscription().getAccessLevel().removeListener(l);
        }
    }

    public static synchronized boolean isSubscribed(ErrorCodes contract, MarketDataButtonsOwner owner) {
        return listeners.containsKey(new Key(contract, owner));
    }

    private static final class Key {
        private final ErrorCodes contract;
        private final MarketDataButtonsOwner owner;

        Key(ErrorCodes contract, MarketDataButtonsOwner owner) {
            this.contract = contract;
            this.owner = owner;
        }

        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).contract == contract && ((Key) o).owner == owner;
        }

        public int hashCode() {
            return System.identityHashCode(contract) * 31 + System.identityHashCode(owner);
        }
    }
}
