package trader.quotedetails;

import trader.common.factory.ManagedWindow;

public class QuoteDetails extends ManagedWindow implements ManagedWindow {
}
