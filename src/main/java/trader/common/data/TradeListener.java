/*
 * Completion latch under a trade-specific name, adding no members.
 */
package trader.common.data;

public interface TradeListener extends CompletionLatch {
}
