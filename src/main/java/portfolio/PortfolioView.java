package portfolio;

public interface PortfolioView {
}
