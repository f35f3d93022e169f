package torlerel;

import rallero.MarketDataSource;

public class TorleRelRequest implements MarketDataSource {
}
