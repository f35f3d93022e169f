/*
 * Each account of a group request gets this same listener. Each answer adds that account's models
 * to the shared result and removes its name from the shared pending set. Once nothing is pending,
 * the outer listener gets the group name with a read-only view of the union.
 */
package jalrotor.models;

import java.util.Collections;
import java.util.Set;

/**
 * tracks the pending accounts, and once all results are received, invokes the listener
 */
class AggregatingListener
      implements AccountSetListener {
    
    final Set loaded;
    final Set pending;
    final AccountSetListener listener;
    final String accountName;
    final ModelManager owner;
    
    AggregatingListener(ModelManager owner, Set result, Set unloaded, AccountSetListener listener, String accountName) {
      this.owner = owner;
      this.loaded = result;
      this.pending = unloaded;
      this.listener = listener;
      this.accountName = accountName;
    }

    public void onAccountsLoaded(String account, Set models) {
      
      synchronized (this) {
        
        loaded.addAll(models);
        // The account passed in is removed, not accountName, which is the group and is only used
        // in the final report.
        pending.remove(account);
        
      }
      if (pending.isEmpty()) {
        listener.onAccountsLoaded(accountName, Collections.unmodifiableSet(loaded));
      }
    }
  }
