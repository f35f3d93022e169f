package trader.qx;

import trader.common.factory.ManagedWindow;

public class QuoteExchange implements ManagedWindow {
}
