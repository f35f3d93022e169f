package portfolio;

public class PortfolioView {
}
