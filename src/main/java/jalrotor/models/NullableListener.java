package jalrotor.models;

import java.util.Collections;
import java.util.Set;

/**
 * Hands the listener an empty set where the models are null.
 */
class NullableListener implements AccountSetListener {
  final AccountSetListener listener;

  NullableListener(AccountSetListener listener) {
    this.listener = listener;
  }

  public void onAccountsLoaded(String account, Set models) {
    listener.onAccountsLoaded(account, models == null ? Collections.EMPTY_SET : models);
  }
}
