/*
 * Runnable that handles a rejected market data request for one ErrorCodes item. It acts only when
 * that item's record observable has listeners, and only logs otherwise. It first closes the entry
 * for a non-empty key in the delayed data list, then consults MessageFactory.SUBSCRIPTION_NOTICE
 * with the item's f and d values. On a true result it opens the subscriptions SSO action for the
 * given set and stops. Otherwise it resets the item's Bf key in the list and fires NO_DATA to
 * access level listeners.
 */
package jclient.record;

import feature.ssoserver.SsoAction;

import java.util.HashSet;
import java.util.Set;

import jclient.ErrorCodes;
import belvalio.DelayedMarketDataList;
import jutils.Logger;
import feature.messages.MessageFactory;

class RejectDialogTask implements Runnable {
    
    final ErrorCodes item;
    final String key;
    final DelayedMarketDataList list;
    final Set set;
    final DelayedDataManager owner;
    
    RejectDialogTask(DelayedDataManager owner, ErrorCodes qsd, String key, DelayedMarketDataList list, Set set) {
        this.owner = owner;
        this.item = qsd;
        this.key = key;
        this.list = list;
        this.set = set;
    }
    
    public void run() {
        // Does work only when the item's getAccessLevel() reports true; otherwise it just logs.
        if (item.getRecObservable().hasListeners()) {
            Set s = new HashSet();
            // If Logger.isNotEmpty accepts the key, the key alone is passed to the list's markClosed.
            boolean needToCloseDialog = Logger.isNotEmpty(key);
            if (needToCloseDialog) {
                s.add(key);
                list.markClosed(s);
            }
            boolean shouldCloseBySubValue = MessageFactory.SUBSCRIPTION_NOTICE.confirmWith(new String[]{item.f(), item.d()});
            if (shouldCloseBySubValue) {
                SsoAction.SUBSCRIPTIONS.open(SsoAction.paramsFor(set));
                return;
            }
            Set needToReset = new HashSet();
            needToReset.add(item.Bf());
            list.reset(needToReset);
            item.getRecObservable().fireAccessLevelChanged(IAccessLevelListener$Action.NO_DATA);
            
        } else {
            Logger.log("Reject dialog is not shown because there are not deep data observers for " + item);
        }        
    }
    
}
