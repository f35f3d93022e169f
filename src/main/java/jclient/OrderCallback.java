/*
 * Order listener that keeps the holder's named default key only while the holder's current values
 * still match it. When they stop matching, it clears the key and refreshes the holder.
 */
package jclient;

import feature.namedef.NamedDefaults;
import belvalio.NamedDefaultKey;

class OrderCallback implements trader.order.OrderListener {

    OrderCallback(DefaultKeyHolder defaultKeyHolder) {
        this.owner = defaultKeyHolder;
    }

    public void onChange() {
        boolean halted = ClientApplication.halted;
        NamedDefaultKey defaultKey = DefaultKeyHolder.getDefaultKey(owner);
        if (!halted) {
            if (defaultKey == null)
                return;
            defaultKey = DefaultKeyHolder.getDefaultKey(owner);
        }
        boolean isDefaultKeyEqual = NamedDefaults.matches(defaultKey, owner.getValues());
        if (!halted) {
            // A match marks the key used, and then the values are compared again. Only when that
            // second comparison fails is the key dropped.
            if (isDefaultKeyEqual)
                DefaultKeyHolder.getDefaultKey(owner).markUsed();
            isDefaultKeyEqual = NamedDefaults.matches(DefaultKeyHolder.getDefaultKey(owner), owner.getValues());
        }
        if (isDefaultKeyEqual)
            return;
        DefaultKeyHolder.setDefaultKey(owner, (NamedDefaultKey) null);
        owner.refresh();
    }

    final DefaultKeyHolder owner;

}
