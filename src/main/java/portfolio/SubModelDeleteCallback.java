/*
 * Callback that, when the status is Boolean.TRUE, deletes the model named by the root account and
 * model name; any other status, including null, only logs a warning.
 */
package portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.models.ReadyModelCallback;

import jutils.Logger;

class SubModelDeleteCallback implements ReadyModelCallback {

  final Portfolio owner;
  final String modelName;

  SubModelDeleteCallback(Portfolio pm, String modelName) {
    owner = pm;
    this.modelName = modelName;
  }

  public void execute(Object status) {
    if (Boolean.TRUE.equals(status)) {
      // The owner's model listener is passed along so it hears the outcome of the deletion.
      Portfolio.getModelAgent().deleteModel(new AccountSpec(Portfolio.getRootAccount(), modelName),
          Portfolio.getModelListener(owner));
      return;
    }
    Logger.warn("failed to delete some sub account model");
  }
}
