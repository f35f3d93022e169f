/*
 * An empty type; RebalanceActivity's second constructor takes one, and RebalanceProfile passes
 * null.
 */
package trader.rebalance;

class EmptyMarker {
}
