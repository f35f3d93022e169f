package belvalio;

public interface PortfolioAggregation$IPortfolioAction {
}
