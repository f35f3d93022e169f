package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * Where the account of an action comes from.
 */
public interface AccountSource {

  AccountSpec getAccount();
}
