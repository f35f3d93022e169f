package rallero;

import jutils.Logger;

/** Whether market data details are logged: with debug logging on. */
public class MarketDataDebug {
    public static boolean isEnabled() {
        return Logger.isDebugEnabled();
    }
}
