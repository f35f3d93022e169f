package trader.order;

/**
 * A request to place an order, as a tool hands it to the order handler.
 */
public class OrderRequest {
}
