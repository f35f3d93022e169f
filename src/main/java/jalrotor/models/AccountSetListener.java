package jalrotor.models;

import java.util.Set;

/**
 * Receives the set of models of an account once they are loaded.
 */
public interface AccountSetListener {

  /** Topic published when the selected account changes. */
  String ACCOUNT_CHANGED = "ACCOUNT_CHANGED";

  void onAccountsLoaded(String account, Set models);
}
