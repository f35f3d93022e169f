package rallero;

import jconnection.feed.MarketDataFeed;

/** The feed handler of a historical data connection; it has no symbol. */
class HistoricalDataHandler extends MarketDataFeedHandler {
    HistoricalDataHandler(Object owner, MarketDataFeed feed, EsignalConnection connection) {
        super(null, owner, feed, connection);
    }
}
