/*
 * Resubscribes deep book data. It first collects every item whose deep book is enabled, subscribed
 * and active. It then disables each collected book, attaches one shared DeepResubscribeListener
 * and unsubscribes it.
 */
package jclient.record;

import java.util.HashSet;
import java.util.Set;

import jclient.ErrorCodes;

class ResetDeepSubscriptionTask implements Runnable
{

    final DeepDataManager owner;


    ResetDeepSubscriptionTask( DeepDataManager owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        jutils.Logger.log( "Reset deep data subscription");
        // The set is filled before any book is touched, so candidates are chosen from the state
        // before this run unsubscribes anything.
        final Set<ErrorCodes> changedItems = new HashSet<ErrorCodes>();
        for (ErrorCodes item : DeepDataManager.contextOf( owner).getRecords().getItems())
        {
            if (item.isDeepEnabled() &&
                item.getDeepBook().isSubscribed() &&
                item.getDeepBook().isActive())
            {
                changedItems.add( item);
            }
        }
        final DeepResubscribeListener pl = 
            new DeepResubscribeListener( this);
        for (ErrorCodes item : changedItems)
        {
            jutils.Logger.log( "Reset deep data subscription - desubscribe: " + item.getDisplayName());

            // The book is disabled and the listener attached before unsubscribe is called, so the
            // listener is already in place when the unsubscribe runs.
            item.getDeepBook().setEnabled( false);
            item.getDeepBook().setListener( pl);
            item.getDeepBook().unsubscribe();
        }
    }
}
