package rallero;

/**
 * Whoever a news tick's sources are collected for (a market data subscriber or a news page).
 */
public interface ContractSupplier {
}
