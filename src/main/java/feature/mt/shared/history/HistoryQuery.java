package feature.mt.shared.history;

import feature.mt.shared.NewsRequestData;

/**
 * A request for older headlines, no longer served.
 */
public class HistoryQuery extends NewsRequestData {
}
