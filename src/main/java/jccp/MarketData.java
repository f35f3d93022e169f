package jccp;

/**
 * Market data as the data records see it: the mode its updates come in.
 */
public class MarketData {
    /** How a record's data is updated: by the program itself, or an API feed without pacing. */
    public enum UpdatingMode {
        TWS,
        API_ESIGNAL_NO_PACING
    }
}
