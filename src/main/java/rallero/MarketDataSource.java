package rallero;

public interface MarketDataSource {
}
