/*
 * Runnable that, when run, asks the held order row to refresh itself.
 */
package optionmodel;

import jclient.OrderRow;

class ContractUpdateTask implements Runnable {

  final OrderRow contract;
  final OptionModelHost owner;

  ContractUpdateTask(OptionModelHost owner, OrderRow contract) {
    this.owner = owner;
    this.contract = contract;
  }

  public void run() {
    contract.refresh();
  }
}
