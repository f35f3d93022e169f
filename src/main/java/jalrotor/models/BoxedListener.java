package jalrotor.models;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import jutils.Logger;

/**
 * Hands the listener a sorted copy of the models on the EDT, so it may keep the set and touch
 * Swing.
 */
class BoxedListener implements AccountSetListener {
  final AccountSetListener listener;

  BoxedListener(AccountSetListener listener) {
    this.listener = listener;
  }

  public void onAccountsLoaded(final String account, Set models) {
    final Set copy = Collections.unmodifiableSet(new TreeSet(models));
    Logger.runOnEdt(new Runnable() {
      public void run() {
        listener.onAccountsLoaded(account, copy);
      }
    });
  }
}
