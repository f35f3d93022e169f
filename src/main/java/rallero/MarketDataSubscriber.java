package rallero;

/**
 * Who takes the data of a market data subscription.
 */
public interface MarketDataSubscriber extends ContractSupplier {
}
