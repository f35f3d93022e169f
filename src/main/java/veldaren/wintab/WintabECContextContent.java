package veldaren.wintab;

import jclient.Session;

import jfix.ConidExchangePair;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.TabState;
import trader.tab.TabView;

/**
 * Saved content of a contract tab: the quote elements naming its contract. It is loaded into a tab
 * through the tab context's content holder and written back from the tab.
 */
public abstract class WintabECContextContent {

    private ArQuoteElements quoteElements = new ArQuoteElements();

    public ArQuoteElements getQuoteElements() {
        return quoteElements;
    }

    public void setQuoteElements(ArQuoteElements quoteElements) {
        this.quoteElements = quoteElements == null ? new ArQuoteElements() : quoteElements;
    }

    /** The conid and exchange a quote element names. */
    protected ConidExchangePair toConidExchangePair(QuoteElement quoteElement) {
        return quoteElement.getConidExchangePair();
    }

    /** The pair of the first quote element, or null without one. */
    public ConidExchangePair getConidExchangePair() {
        if (quoteElements.isEmpty()) {
            return null;
        }
        return toConidExchangePair(quoteElements.get(0));
    }

    /** Loads this content's contract into the tab, through its context's holder where it has one. */
    public void apply(TabView tab) {
        LockOwnerFilter state = tab.getContext().getLayoutState();
        WintabContentHolder holder = state instanceof ContractMenuSupport ? ((ContractMenuSupport) state).getHolder() : new WintabContentHolder(tab.getContext());
        holder.load(this);
    }

    public abstract void apply(Session session, TabState tabState);

    /** Writes the tab's state back into this content. */
    public abstract void updateFromTab(TabView tabView);
}
