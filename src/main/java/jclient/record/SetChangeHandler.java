package jclient.record;

import java.util.Set;

/**
 * Sends suppressed and delayed key sets to the owner's handlers.
 */
class SetChangeHandler implements CustomRootPaneUI {
    
    final DelayedDataManager owner;
    
    SetChangeHandler(DelayedDataManager owner) {
        this.owner = owner;
    }
    
    /**
     * Suppressed keys go to the owner first, then delayedTop goes to addDelayedTop through both
     * the f chain and I(); deepDelayed goes only to addDeepDelayed.
     */
    public void keysChanged(Set suppressed, Set delayedTop, Set deepDelayed) {
        DelayedDataManager.setSuppressed(owner, suppressed);
        DelayedDataManager.b(owner).f()
                .Z()
                .c()
                .addDelayedTop(delayedTop);
        DelayedDataManager.b(owner).f()
                .Z()
                .c()
                .addDeepDelayed(deepDelayed);
        DelayedDataManager.b(owner).I().addDelayedTop(delayedTop);
    }
    
    /**
     * This overload sends suppressed keys only to addDeepDelayed.
     */
    public void keysChanged(Set suppressed) {
        DelayedDataManager.b(owner).f()
                .Z()
                .c()
                .addDeepDelayed(suppressed);
    }
}
