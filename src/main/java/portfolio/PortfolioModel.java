package portfolio;

public class PortfolioModel {
}
