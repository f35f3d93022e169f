package portfolio.model;

import jalrotor.def.AccountSpec;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.currency.TransferLeg;

import trader.order.OrderCallback;
import trader.order.OrderContext;
import trader.order.OrderSource;

/**
 * One end of a position update: the account's position in the contract at the update's price.
 * Moving a position from another leg to this one makes the order that buys or sells the
 * difference, stamped with the update's sequence and put into the order list untransmitted.
 */
class CurrencyTransferOrder implements TransferLeg {
    final PositionUpdate owner;
    final int position;
    final double price;
    final AccountSpec account;

    CurrencyTransferOrder(PositionUpdate owner, int position, double price, AccountSpec account) {
        this.owner = owner;
        this.position = position;
        this.price = price;
        this.account = account;
    }

    public void transfer(ErrorCodes contract, TransferLeg from) {
        int change = position - ((CurrencyTransferOrder) from).position;
        if (change == 0) {
            return;
        }
        Order order = new Order();
        order.setContract(contract);
        order.setAccount(account);
        order.setSide(change > 0 ? '1' : '2');
        order.setQuantity(Math.abs(change));
        order.setPrice(price);
        new OrderRequestWrapper(this, new PlacedOrderSink()).onOrder(order, new OrderContext(OrderSource.REBALANCE, account));
    }

    /** Puts the order into the session's order list without transmitting it. */
    static class PlacedOrderSink implements OrderCallback {
        public void onOrder(Order order, OrderContext context) {
            ClientApplication.getInstance().getOrderManager().prepare(order);
        }
    }
}
