package optionmodel;

import ia.dependency.DependencyStore;

import jclient.ContractDetail;
import jclient.ErrorCodes;

import optionmodel.order.HedgeContract;

/**
 * Waits in the dependency store for an underlying that is not loaded yet; when it is, its detail
 * gets the reference contract.
 */
class ContractUpdateTaskHolder implements DependencyStore.Pending {

  final ReferenceContractListener listener;
  final HedgeContract contract;

  ContractUpdateTaskHolder(ReferenceContractListener listener, HedgeContract contract) {
    this.listener = listener;
    this.contract = contract;
  }

  public void apply(ErrorCodes underlying) {
    ContractDetail cd = underlying.getContractDetail();
    cd.getReferenceModel().setContract(contract);
    cd.update();
  }
}
