package feature.liquidhours;

/**
 * A trading hours request that the trading hours service can send on its own.
 */
public interface ResearchView extends ContractRequest {
}
