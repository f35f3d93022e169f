package feature.mt.shared.history;

/**
 * A batch of news history requests.
 */
public class HistoryBatch {
}
