package jclient;

import jccp.MarketDataType;
import obtator.jutils.MessageLog;

public interface DataRecord extends RecordElement {
    void clearSubscription();

    void dump(MessageLog messageLog);

    int getAuxiliaryInt();

    ErrorCodes getItem();

    int getPrimaryInt();

    int getSecondaryInt();

    boolean hasState();

    boolean isActive();

    void notifyChanged();

    void resetDepthData();

    void resetLastData();

    void resetTickData();

    void resetTopData();

    void setAuxiliaryInt(int value);

    void setPrimaryInt(int value);

    void setSecondaryInt(int value);

    void subscribe(boolean enabled, MarketDataType marketDataType, boolean enabled2);

    /** Asks for the generic ticks of the type. */
    void requestTorleRel(torlerel.TorleRelType type);

    void setMode(RecordMode mode);

    /** An amount in the contract's currency as shown (no conversion by default). */
    default double convert(double amount) {
        return amount;
    }

    default jclient.record.Quote getLiveQuote() {
        return getItem().marketData().getQuote();
    }

    default jclient.record.Quote getFrozenQuote() {
        return getItem().marketData().getQuote();
    }
}
