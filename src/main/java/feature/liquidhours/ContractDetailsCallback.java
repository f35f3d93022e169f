/*
 * Receives the contract found for an order's exchange id and requests liquid hours for that
 * contract.
 */
package feature.liquidhours;

import jclient.ErrorCodes;
import jclient.Order;

import trader.common.data.ContractListener;

class ContractDetailsCallback implements ContractListener {
  final HoursRequestManager manager;
  final ResultHandler callback;
  final Order request;

  ContractDetailsCallback(HoursRequestManager manager, ResultHandler callback, Order request) {
    this.manager=manager;
    this.callback=callback;
    this.request=request;
  }

  @Override
    public void onContract(ErrorCodes id) {
    // The key pairs the found contract with the original order's routing exchange; such contracts
    // are never failed as bags.
    HoursRequestManager.requestHoursForKeyOf(manager, id, callback, request.getRoutingExchange());
  }
}
