/*
 * Hotkey action that invalidates the quote elements for the main table's selected contract across
 * fourteen quote element lists taken from the workspace's pages. It reads the conid from the
 * selected row and runs removeQuotesForConid over each list. That method calls invalidate on each
 * matching element and leaves the element in its list. A closing line reports the conid.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.ClientApplication;

import jutils.Logger;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

class SimulationMgr$18 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$18(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component c) {
        try {
            final OrderRow row = getClient().getMainTable().getSelectedRow();
            // An invalid selection prints a prompt and returns before any list is touched.
            final boolean invalid = row == null || ErrorCodes.isInvalid(row.getContract());
            if (invalid) {
                getTarget().print("Please choose a valid EC in page");
                return;
            }
            final int conid = row.getContract().getConid();
            // The main and second pages each supply three lists (ticker panel, ticker rows, linked
            // panel), and every other page supplies one. A new page needs its own call here.
            removeQuotesForConid(conid, client.getWorkspace().getPages().getMainPage().getTickerPanel().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getMainPage().getTickerRows());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getMainPage().getLinkedPanel().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getSecondPage().getTickerPanel().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getSecondPage().getTickerRows());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getSecondPage().getLinkedPanel().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getPortfolioPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getWatchlistPage().getQuoteElements());
            // This one call reaches the workspace through getClient() rather than the client
            // argument.
            removeQuotesForConid(conid, getClient().getWorkspace().getPages().getScannerPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getOptionsPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getFuturesPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getAlertsPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getHistoryPage().getQuoteElements());
            removeQuotesForConid(conid, client.getWorkspace().getPages().getMarketDepthPage().getQuoteElements());
            getTarget().print("conid=" + conid + " has been market invalid");
        }
        catch (Exception ex) {
            Logger.logException(ex);
        }
    }
    
    /**
     * Scans from the last index down to 0 and skips null entries. Every element whose conid
     * matches is invalidated, not only the first, and an empty list does nothing.
     */
    private void removeQuotesForConid(final int conid, final ArQuoteElements list) {
        for (int i = list.size() - 1; i >= 0; --i) {
            final QuoteElement element = list.getElement(i);
            if (element != null && element.getConid() == conid) {
                element.invalidate();
            }
        }
    }
}
