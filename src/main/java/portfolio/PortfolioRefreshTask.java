/*
 * Runnable that refreshes the owning orders panel when it runs.
 */
package portfolio;

class PortfolioRefreshTask implements Runnable {

  final OrdersPanel owner;

  PortfolioRefreshTask(OrdersPanel owner) {
    this.owner = owner;
  }

  public void run() {
    this.owner.refresh();
  }
}
