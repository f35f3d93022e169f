/*
 * Callback for a contract chosen for an order: it resolves the contract through the client and
 * stores the returned request id on the order.
 */
package jclient;

import optionmodel.order.ContractCallback;

class OrderResultHandler implements ContractCallback {

final int index;

final Order owner;

    OrderResultHandler(Order owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void contractSelected(ErrorCodes c) {
        ContractApplier target = new ContractApplier(this, c);
        // A null contract skips resolution and records request id 0.
        int value = c == null ? 0 : owner.getClient().getContractResolver().resolve(owner, target, c);
        Order.getRequestHolder(owner).setRequestId(value);
    }

}
