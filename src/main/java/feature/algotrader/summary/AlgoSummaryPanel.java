package feature.algotrader.summary;

public class AlgoSummaryPanel {
}
