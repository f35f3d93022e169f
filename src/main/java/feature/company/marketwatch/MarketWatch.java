package feature.company.marketwatch;

public class MarketWatch {
}
