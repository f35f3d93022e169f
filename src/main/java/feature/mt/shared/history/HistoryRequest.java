package feature.mt.shared.history;

public class HistoryRequest extends HistoryQuery {
}
