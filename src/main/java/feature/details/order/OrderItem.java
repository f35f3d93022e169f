package feature.details.order;

/**
 * An item of an order panel that a control can be bound to: the panel itself or one of its entries.
 */
public interface OrderItem {
}
