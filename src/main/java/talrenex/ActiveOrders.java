package talrenex;

/**
 * The accounts of the group whose orders a rebalance follows.
 */
public interface ActiveOrders extends ExecutionTracker {
}
