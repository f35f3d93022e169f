/*
 * Runnable that refreshes the owning orders panel when it runs.
 */
package portfolio;

class ModelRefreshTask implements Runnable {

  final OrdersPanel owner;

  ModelRefreshTask(OrdersPanel argOwner) {
    owner = argOwner;
  }

  public void run() {
    owner.refresh();
  }
}
