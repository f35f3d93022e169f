/*
 * Converts between saved time-and-sales content and a live tape tab. The constructor turns
 * non-empty content's contract into a single quote element. applyTapeSettings pushes the saved
 * direction, filters and time position into the navigator. updateFromTab works the other way,
 * storing the tab's contract, position, direction and filters back into the content. Both
 * directions use the same encoding: a time position of 0 means live, and direction is saved as a
 * top-to-bottom boolean.
 */
package feature.tape;

import solleza.data.TapeFilterActionType;

import jclient.ErrorCodes;
import jclient.Session;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import belvalio.TimeSalesContent;
import belvalio.chart.TapeFilterState;

import veldaren.wintab.WintabECContextContent;
import veldaren.wintab.ContractModel;

import jutils.Logger;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.TabState;
import trader.tab.TabView;

import feature.tape.navigation.TapeFilterProvider;
import feature.tape.navigation.TapeNavigationControl;

public class TimeSalesContentConverter
extends WintabECContextContent {
    /**
     * The content object that updateFromTab writes to and that applyTapeSettings reads from.
     */
    private final TimeSalesContent m_content;

    public TimeSalesContentConverter(TimeSalesContent timeSalesContent) {
        this.m_content = timeSalesContent;
        ArQuoteElements arQuoteElements = new ArQuoteElements();
        TimeSalesContent content = this.m_content;
        if (TapeEvent.Type.guard == 0) {
            // For empty content, no quote elements are set.
            if (content.isEmpty()) {
                return;
            }
            content = this.m_content;
        }
        ConidExchangePair conidExchangePair = content.getConidExchange();
        // The label is the symbol, or the conid as text when the symbol is empty. A pair that is a
        // ConidExchangeComboKey is also passed on as the combo key; otherwise null is passed.
        QuoteElement quoteElement = new QuoteElement(Logger.isEmpty(this.m_content.getSymbol()) ? String.valueOf(conidExchangePair.getConid()) : this.m_content.getSymbol(), conidExchangePair.getExchange(), conidExchangePair.getConid(), conidExchangePair instanceof ConidExchangeComboKey ? (ConidExchangeComboKey)conidExchangePair : null);
        arQuoteElements.add(quoteElement);
        this.setQuoteElements(arQuoteElements);
    }

    @Override
    public void apply(Session session, TabState tabState) {
    }

    public void applyTapeSettings(TapeContext tapeContext) {
        int guard = TapeEvent.Type.guard;
        tapeContext.getNavigator().setDirection(this.m_content.isTopToBottom() ? TapeDirection.TOP_TO_BOTTOM : TapeDirection.BOTTOM_TO_TOP);
        int state = tapeContext.getNavigator() instanceof TapeFilterProvider ? 1 : 0;
        if (guard == 0) {
            if (state != 0) {
                TapeFilterProvider tapeFilterProvider = (TapeFilterProvider)tapeContext.getNavigator();
                TapeFilterState tapeFilterState = this.m_content.getFilterState();
                // A null filter state or null filter settings leave the navigator's current ones
                // in place. Filters are only enabled here, so filters missing from the saved state
                // keep whatever state the navigator already had.
                if (tapeFilterState != null) {
                    for (TapeFilterActionType tapeFilterActionType : tapeFilterState) {
                        tapeFilterProvider.setFilterEnabled(tapeFilterActionType, true);
                    }
                }
                if (this.m_content.getFilterSettings() != null) {
                    tapeFilterProvider.setFilterSettings(this.m_content.getFilterSettings());
                }
            }
            long position = this.m_content.getTimePosition();
            // When guard is zero, state becomes the sign of the position: −5 gives −1, 0 gives 0
            // and 12345 gives 1. Only a positive position triggers a seek, so live (0) and
            // negative positions leave the navigator where it is.
            state = position < 0L ? -1 : position == 0L ? 0 : 1;
        }
        if (state > 0) {
            tapeContext.getNavigator().seekTo(this.m_content.getTimePosition());
        }
    }

    @Override
    protected ConidExchangePair toConidExchangePair(QuoteElement quoteElement) {
        ConidExchangePair conidExchangePair = quoteElement.getConidExchangePair();
        // The primary exchange is copied from the quote element onto the pair before the pair is
        // returned.
        conidExchangePair.setPrimaryExchange(quoteElement.getPrimaryExchange());
        return conidExchangePair;
    }

    @Override
    public void updateFromTab(TabView tabView) {
        int guard = TapeEvent.Type.guard;
        TapeWindow tapeWindow = (TapeWindow)tabView;
        ErrorCodes errorCodes = ((ContractModel)tapeWindow.getContext().getModel()).getContract();
        // A non-empty contract replaces the quote elements with one built from it and is also
        // stored in the content. An empty contract clears the content instead.
        if (!ErrorCodes.isEmpty(errorCodes)) {
            ArQuoteElements arQuoteElements = new ArQuoteElements();
            arQuoteElements.add(QuoteElement.fromContract(errorCodes));
            this.setQuoteElements(arQuoteElements);
            this.m_content.setContract(errorCodes);
            if (guard != 0) {
                this.m_content.clear();
            }
        } else {
            this.m_content.clear();
        }
        TapeContext tapeContext = (TapeContext)tapeWindow.getContext();
        TimeSalesContent content = this.m_content;
        TapeNavigationControl navigator = tapeContext.getNavigator();
        long position;
        // Live is stored as 0, which applyTapeSettings reads back as no seek. Otherwise the
        // navigator's current time is stored.
        if (guard == 0) {
            if (navigator.isLive()) {
                position = 0L;
            } else {
                navigator = tapeContext.getNavigator();
                position = navigator.getCurrentTime();
            }
        } else {
            position = navigator.getCurrentTime();
        }
        content.setTimePosition(position);
        this.m_content.setTopToBottom(tapeContext.getNavigator().getDirection() == TapeDirection.TOP_TO_BOTTOM);
        TapeNavigationControl control = tapeContext.getNavigator();
        if (guard == 0) {
            // Without a filter provider, the content's saved filter state and settings stay as
            // they were.
            if (!(control instanceof TapeFilterProvider)) {
                return;
            }
            control = tapeContext.getNavigator();
        }
        TapeFilterProvider tapeFilterProvider = (TapeFilterProvider)control;
        this.m_content.setFilterState(tapeFilterProvider.getFilterState());
        this.m_content.setFilterSettings(tapeFilterProvider.getFilterSettings());
    }
}
