package jclient;

import java.util.Collections;
import java.util.List;

/**
 * A combo's own quote: the net bid and ask of its legs, made again on each tick of a leg.
 */
class ComboQuote implements jclient.record.RecordSource {
    private final ErrorCodes combo;

    ComboQuote(ErrorCodes combo) {
        this.combo = combo;
    }

    public List getRecords() {
        return Collections.EMPTY_LIST;
    }

    public void bind(RecordElement record) {
        jalrorio.ComboMarket market = combo.getMarket();
        if (market.getBid() == Double.MAX_VALUE || market.getAsk() == Double.MAX_VALUE) {
            return;
        }
        MarketData data = combo.marketData();
        data.setBid(market.getBid());
        data.setAsk(market.getAsk());
        data.fireUpdate();
    }
}
