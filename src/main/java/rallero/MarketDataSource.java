package rallero;

public class MarketDataSource implements CompleteColumnsTask {
}
