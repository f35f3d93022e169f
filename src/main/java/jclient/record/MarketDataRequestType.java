package jclient.record;


import jccp.MarketDataType;

import jclient.ErrorCodes;

import rallero.TopQuote;

/**
 * Kind of top market data request: generic requests keep the caller's own code, the others carry
 * a fixed request code and quote side.
 */
public enum MarketDataRequestType {
    GENERIC(TopQuote.BID_ASK, 0, false),
    TOP(TopQuote.BID_ASK, 1, true),
    BID_ASK(TopQuote.BID_ASK, 2, true),
    LAST(TopQuote.LAST, 3, false);

    private final TopQuote topQuote;
    private final int requestType;
    private final boolean supportsDelayed;

    MarketDataRequestType(TopQuote topQuote, int requestType, boolean supportsDelayed) {
        this.topQuote = topQuote;
        this.requestType = requestType;
        this.supportsDelayed = supportsDelayed;
    }

    public static MarketDataRequestType resolve(ErrorCodes contract, MarketDataType type, TopQuote topQuote, char c) {
        if (contract != null && contract.isGeneric()) {
            return GENERIC;
        }
        if (topQuote == TopQuote.LAST) {
            return LAST;
        }
        return type == MarketDataType.TOP ? TOP : BID_ASK;
    }

    public MarketDataType dataType() {
        return MarketDataType.TOP;
    }

    public TopQuote topQuote() {
        return topQuote;
    }

    public int requestType() {
        return requestType;
    }

    public int encodeRequestType() {
        return requestType;
    }

    /** A request of frozen data (the last values kept after the close). */
    public boolean frozen() {
        return dataType() == MarketDataType.FROZEN_TOP;
    }

    public boolean supportsDelayed() {
        return supportsDelayed;
    }

    public jconnection.service.ServiceDataType serviceDataType() {
        return jconnection.service.ServiceDataType.valueOf(name());
    }
}
