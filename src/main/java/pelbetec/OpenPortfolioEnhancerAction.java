package pelbetec;

public class OpenPortfolioEnhancerAction {
}
