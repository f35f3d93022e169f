package jalrotor.models;

/**
 * Runs after a model is deleted: the accounts' models are read again.
 */
class ModelsInvalidateCallback implements Runnable {
  final ModelManager owner;

  ModelsInvalidateCallback(ModelManager owner) {
    this.owner = owner;
  }

  public void run() {
    owner.refreshAccounts();
  }
}
