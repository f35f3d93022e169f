package rallero;

public interface MarketDataSource extends CompleteColumnsTask {
}
