/*
 * Installs a fresh ModelLoader as the model's current loader and starts it, which makes callbacks
 * from any earlier run stale.
 */
package feature.models.checkbalance;

class StartLoadTask implements Runnable {
  final CheckBalanceModel owner;

  StartLoadTask(CheckBalanceModel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    CheckBalanceModel.setLoader(owner, new ModelLoader(owner));
    CheckBalanceModel.getLoader(owner).reset();
  }
}
