/*
 * Opens and creates price history windows. show checks that the application supports price
 * history, warns if it does not, and otherwise records usage and activates the contract. Each tab
 * group is a PriceHistoryContext built from price history content; any other content type is
 * replaced by default content. Each context is counted. Frames come from openFrame, and created
 * windows get a minimum size.
 */
package feature.pricehistory;

import feature.selector.SelectorConstants;

import java.awt.Dimension;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.selection.SelectionOrigin;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.PriceHistoryContent;

import veldaren.wintab.WintabContext;
import veldaren.wintab.window.WindowTabOpener;

import jutils.Logger;

import trader.common.factory.ContentFactory;
import trader.common.factory.ContractWindowOpener;
import trader.common.factory.WindowFactory;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.FrameConstraints;
import trader.tab.TabFrame;

public class PriceHistoryWindowFactory extends WindowTabOpener implements ContractWindowOpener, ContentFactory {
    public static final String FACTORY_NAME = "PriceHistoryWindowFactory";
    public static final String TITLE = "Price History Window";
    /**
     * Applied to every window in onWindowCreated, so no price history window can be shrunk below
     * 215 by 150.
     */
    private static final Dimension MIN_SIZE = new Dimension(215, 150);
    public static final int WINDOW_TYPE = 3;

    // Number of contexts created by this factory
    private int createdCount = 0;
    public boolean isSingleInstance() {
        // Because & binds tighter than ?:, the false branch is 0 & 1, which is 0, so the method
        // returns true only when exactly one context has been created.
        return (this.createdCount == 1 ? 1 : 0  & 1) != 0;
    }
    @Override
    protected FrameConstraints createFrameOption() {
        return null;
    }
    @Override
    protected ConstrainedFrameOption createConstrainedFrameOption() {
        return ConstrainedFrameOption.REFRESH_TIME_SALES_TAPE;
    }
    public PriceHistoryWindowFactory() {
        super("Price History Window", PriceHistoryTab.class, WINDOW_TYPE);
    }

    /**
     * When price history is unsupported, the user is warned on the main frame, and neither usage
     * is recorded nor is a window activated.
     */
    public void show(ErrorCodes contract, SelectionOrigin origin) {
        if (!getApplication().getCapabilities().isPriceHistorySupported()) {
            Logger.showWarning(ClientApplication.getMainFrame(), Language.get("Price_History_not_supported"));
        } else {
            getApplication().usageTracker().record(SelectorConstants.PRICE_HISTORY);
            activate(contract, origin);
        }

    }

    /** A frame of its own for the tab with the key, titled as the window. */
    public TabFrame openFrame(String key) {
        // The frame's name is set to the tab key so each frame can be told apart by its tab, while
        // all frames share the same title.
        TabFrame frame = new TabFrame(getApplication(), null);
        frame.setTitle(TITLE);
        frame.setName(key);
        return frame;
    }

    @Override
    protected void onWindowCreated(trader.tab.TabWindow window, pelbetec.selection.HotkeySelection origin) {
        super.onWindowCreated(window, origin);
        window.setMinimumSize(MIN_SIZE);
    }

    @Override
    protected PriceHistoryContext createSlotTabGroup() {
        return this.createTabGroup(new PriceHistoryContent());
    }

    @Override
    protected PriceHistoryContext createTabGroup(AbstractContent content) {
        // Content of any other type is logged and replaced with a new default PriceHistoryContent,
        // so a context is always returned and always counted.
        if (content instanceof PriceHistoryContent) {
            PriceHistoryContext context = new PriceHistoryContext((PriceHistoryContent)content);
            ++createdCount;
            return context;
        } else {
            Logger.warn("Unexpected content:" + content + " use default instead");
            PriceHistoryContext context = new PriceHistoryContext(new PriceHistoryContent());
            ++createdCount;
            return context;
        }
    }
}
