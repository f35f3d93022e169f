package trader.order;

/**
 * The orders of a ticket panel: their checks and the sizes they used.
 */
public class OrderManager {
}
