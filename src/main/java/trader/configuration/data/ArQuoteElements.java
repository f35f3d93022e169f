package trader.configuration.data;

import java.util.ArrayList;

/**
 * The quote lines of a page, in order.
 */
public class ArQuoteElements extends ArrayList<QuoteElement> {

	public QuoteElement getElement(int index) {
		return get(index);
	}
}
