package jalrotor.models;

import java.util.Set;

import jalrotor.def.AccountSpec;

/**
 * One model deletion of deleteModels. The caller's callback gets true when the last model of the
 * set is deleted, or false at the first failure (the rest are then not reported).
 */
class GetAccountsCallback implements ModelCallback {
  final ModelManager owner;
  final ModelCallback callback;
  final Set toBeDeleted;
  final AccountSpec model;

  GetAccountsCallback(ModelManager owner, ModelCallback callback, Set toBeDeleted, AccountSpec model) {
    this.owner = owner;
    this.callback = callback;
    this.toBeDeleted = toBeDeleted;
    this.model = model;
  }

  public void execute(Object status) {
    boolean done;
    boolean ok = Boolean.TRUE.equals(status);
    synchronized (toBeDeleted) {
      if (toBeDeleted.isEmpty()) {
        return;
      }
      if (ok) {
        toBeDeleted.remove(model);
        done = toBeDeleted.isEmpty();
      } else {
        toBeDeleted.clear();
        done = true;
      }
    }
    if (done) {
      callback.execute(ok);
    }
  }
}
