package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * Order checks and sends on behalf of order attributes: the working orders of a contract, and the
 * sending of an order through the order manager.
 */
public class OrderService {

    /** Gets the working orders found by a check. */
    public interface ExistingOrdersCallback {
        void onExistingOrders(List existing);
    }

    private final ClientApplication app;

    public OrderService(ClientApplication app) {
        this.app = app;
    }

    /** The orders sent and still working of the contract (on the exchange, when one is named). */
    public void checkExistingOrders(int conid, String exchange, String purpose, ExistingOrdersCallback callback) {
        List<Order> existing = new ArrayList<Order>();
        OrderManager manager = app.getOrderManager();
        if (manager != null) {
            for (Order order : manager.getPlacedOrders()) {
                ErrorCodes contract = order.getContract();
                if (contract != null && contract.getContractId() == conid && order.isCancelable()
                        && (exchange == null || exchange.equals(order.getExchange()))) {
                    existing.add(order);
                }
            }
        }
        jutils.Logger.log(purpose + ": " + existing.size() + " working order(s) of conid " + conid);
        callback.onExistingOrders(existing);
    }

    public void submit(Order order) {
        app.getOrderManager().placeOrder(order, order.getContract());
    }

    /** A request for the ids of the orders placed for the accounts. */
    public talrenex.OrderIdRequest createRequest(talrenex.ExecutionTracker accounts) {
        return app.getOrderManager().createRequest(accounts);
    }
}
