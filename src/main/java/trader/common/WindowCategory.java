package trader.common;

/**
 * The category a window is listed under.
 */
public enum WindowCategory {
    TRADING,
    CHARTS,
    MARKET_DATA,
    ACCOUNT
}
