/*
 * Runnable that lays out the container's portfolio again, but only when the container's content is
 * an ErrorCodesManager.
 */
package portfolio;

class RelayoutTask implements Runnable {

  final PortfolioContainer owner;

  RelayoutTask(PortfolioContainer argOwner) {
    owner = argOwner;
  }

  public void run() {
    // Any other kind of content makes the task do nothing.
    if (!(PortfolioContainer.getContent(owner) instanceof ErrorCodesManager)) {
      return;
    }

    owner.getPortfolio().relayout();
  }

}
