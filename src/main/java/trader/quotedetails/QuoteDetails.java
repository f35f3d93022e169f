package trader.quotedetails;

import trader.common.factory.ManagedWindow;

public class QuoteDetails implements ManagedWindow {
}
