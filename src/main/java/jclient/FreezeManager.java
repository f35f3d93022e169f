package jclient;

import jclient.record.DataSubscription;
import jclient.record.IAccessLevelListener$Action;

/** Switches a contract's top data between frozen and regular. */
public class FreezeManager {

    /** Frozen: the contract takes frozen top data; regular: it drops it and subscribes to top data again. */
    public void setFrozen(ErrorCodes contract, boolean frozen) {
        DataSubscription subscription = contract.getSubscription();
        if (frozen) {
            if (subscription.canSubscribeFrozen()) {
                subscription.subscribeFrozen();
            }
            subscription.getAccessLevel().apply(IAccessLevelListener$Action.FROZEN);
        } else {
            subscription.subscribeRegular();
            subscription.getAccessLevel().reset(false, false);
        }
    }

    public boolean isFrozen(ErrorCodes contract) {
        return contract.getSubscription().isSubscribed(jccp.MarketDataType.FROZEN_TOP);
    }

    /** The contract resolved on its exchange takes the state. */
    public void update(ErrorCodes contract, boolean frozen) {
        setFrozen(contract, frozen);
    }
}
