package torlerel;

import rallero.MarketDataSource;

public class TorleRelRequest extends MarketDataSource implements MarketDataSource {
}
