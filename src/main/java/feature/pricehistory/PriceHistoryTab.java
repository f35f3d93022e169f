/*
 * A managed window tab for price history. The constructor builds the panel and registers the tab
 * on its context's model, navigation and selection provider, and with the group manager.
 * closeFrame removes each of these before the base close. show creates or packs a frame, sets it
 * up with a header dialog and the contract selector, and brings it to front. Contract and
 * filter-state events refresh that header. The header's title comes from buildTitle.
 */
package feature.pricehistory;

import feature.group.GroupEvent;
import feature.group.WindowGroupManager;
import feature.tape.TapeEvent;
import feature.tape.navigation.NavigationCallback;

import java.awt.Component;

import javax.swing.JPanel;

import jclient.ErrorCodes;

import belvalio.AbstractContent;
import belvalio.PriceHistoryContent;
import belvalio.chart.TwsChartSettings;

import veldaren.WindowHeader;
import veldaren.contract.ContractSelector;
import veldaren.plaf.CustomRootPaneUI;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabColorSchemaStyle;
import veldaren.wintab.WintabDisplay;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabTab;
import veldaren.wintab.window.ManagedWindowTab;

import jutils.Logger;

import trader.action.ActionCallback;
import trader.common.ActionContext;
import trader.common.ActionContexts;
import trader.common.WindowKind;
import trader.common.tag.DateTimeTags;
import trader.tab.TabFrame;

public class PriceHistoryTab extends WintabTab implements ManagedWindowTab {
    /**
     * Shared across all tabs; each construction takes the current value as its id and increments
     * it.
     */
    private static int instanceCounter = 0;
    /**
     * Copied into the wrapped selector panel's client property on each setupWindow call, so
     * changes affect only windows set up afterwards.
     */
    static boolean noResize;
    private final int tabId;
    private final PriceHistoryPanel panel;
    /**
     * Null until setupWindow runs; refreshPopup checks for this, so events arriving earlier are
     * ignored.
     */
    private WindowHeader popup;
    private WintabDisplay stateListener = new PriceHistoryTabDisplay(this);
    /**
     * These two listeners are kept in fields so closeFrame can remove the same instances that the
     * constructor added.
     */
    private final WintabCapabilitiesListener contractListener = new ContractEventHandler(this);
    private final NavigationCallback navigationListener = new FilterStateListener(this);

    public PriceHistoryContext getPriceHistoryContext() {
        return (PriceHistoryContext)super.getContext();
    }

    @Override
    public ActionContext getActionContext() {
        return ActionContexts.PRICE_HISTORY;
    }

    @Override
    public WindowKind getWindowKind() {
        return WindowKind.PRICE_HISTORY;
    }

    public ActionCallback getActionHandler() {
        return null;
    }

    public WintabDisplay getDisplay() {
        return this.stateListener;
    }

    public PriceHistoryPanel getPanel() {
        return (PriceHistoryPanel)super.getView();
    }

    @Override
    public int getId() {
        return this.tabId;
    }

    public PriceHistoryTab(PriceHistoryContext window) {
        super(window);
        // Post-increment: the first tab gets id 0, the next gets 1, and so on.
        this.tabId = instanceCounter++;
        this.panel = new PriceHistoryPanel(window);
        this.setView(this.panel);
        this.panel.refresh();
        window.getModel().addListener(this.contractListener);
        window.getNavigation().addCallback(this.navigationListener);
        // Registers the group manager on this tab's selection provider, and the tab as the
        // manager's observer; both are reversed in closeFrame.
        window.getSelectionProvider().addListener(WindowGroupManager.getInstance());
        WindowGroupManager.getInstance().addObserver(this);
    }

    /**
     * Order matters: the configuration refresh comes first, then the frame is created and set up
     * while still hidden, and only then is it shown, raised and given back focus.
     */
    public void show(boolean pack) {
        this.onActiveConfigurationDataChanged();
        TabFrame window = this.createWindow(pack);
        this.setupWindow(window);
        window.setVisible(true);
        window.toFront();
        this.restoreFocus();
    }

    /**
     * The panel is refreshed before the frame is built, so packing can size the frame from the
     * detail panel's updated preferred size. The detail view is reset only after packing.
     */
    private TabFrame createWindow(boolean pack) {
        this.panel.refresh();
        TabFrame window = createFrame();
        if (pack) {
            window.pack();
        }

        this.panel.resetView();

        return window;
    }

    /**
     * Uses the custom title background only when the root pane has the custom UI. The window
     * content is the wrapped contract selector, which also becomes the focus target. A new header
     * dialog is installed on each call.
     */
    public void setupWindow(TabFrame window) {
        if (window.getRootPane().getUI() instanceof CustomRootPaneUI) {
            ((CustomRootPaneUI)window.getRootPane().getUI()).setTitleBackground(WintabColorSchemaStyle.IBIS_BLACK.background());
        }

        window.configure(true, false);
        ContractSelector ticker = this.getPriceHistoryContext().getHeader().getContractSelector();
        JPanel singleBorderPanel = ContractSelector.wrap(ticker);
        singleBorderPanel.putClientProperty("__NO_RESIZE__", noResize);
        this.setFocusTarget(ticker);
        window.setContent(singleBorderPanel);
        this.popup = new PriceHistoryDialog(this, window, false);
        this.popup.setStyle("Classic");
        window.getHeaderBar().setHeader(this.popup);
        window.getHeaderBar().update();
        // Publishes WINDOW_CONTAINER on the tape once the window's content and header are in
        // place.
        this.getPriceHistoryContext().getTape().publish(TapeEvent.Type.WINDOW_CONTAINER);
        // With the reset setting on, the selector is cleared to NONE only when the tape has no
        // contract; a tape that already has a contract keeps it in the selector.
        boolean resetTicker = this.getPriceHistoryContext().getSettings().isResetTicker();
        if (resetTicker) {
            resetTicker = ErrorCodes.isEmpty(this.getPriceHistoryContext().getTape().getContract());
            if (resetTicker) {
                ticker.setContract(ErrorCodes.NONE);
            }
        }

    }

    /**
     * Returns an empty title when the tape has no contract, and otherwise the contract's display
     * name, " - ", and the price history label text.
     */
    private String buildTitle() {
        String title = "";
        ErrorCodes contractItem = this.getPriceHistoryContext().getTape().getContract();
        if (!ErrorCodes.isEmpty(contractItem)) {
            StringBuilder sb = new StringBuilder(TwsChartSettings.getDisplayName(contractItem).toString());
           sb.append(" - ").append(DateTimeTags.PRICE_HISTORY.getText());
            title = sb.toString();
        }

        return title;
    }

    @Override
    public TabFrame createFrame() {
        // Every frame comes from the factory's openFrame, named with this tab's key.
        return ((PriceHistoryWindowFactory)this.getClient().getFactories().getPriceHistoryFactory()).openFrame(this.getTabKey());
    }

    @Override
    protected void initFrame(TabFrame window, boolean visible) {
        super.initFrame(window, visible);
        // The frame's own title text is cleared; the visible title comes from the header dialog
        // instead.
        window.setTitleText("");
    }

    private void refreshPopup() {
        if (this.popup != null) {
            this.popup.refresh();
        }

    }

    /**
     * Unregisters in the reverse of the constructor's order before the base class closes the
     * frame.
     */
    @Override
    public void closeFrame(TabFrame window) {
        this.getPriceHistoryContext().getSelectionProvider().removeListener(WindowGroupManager.getInstance());
        WindowGroupManager.getInstance().removeObserver(this);
        this.getPriceHistoryContext().getNavigation().removeCallback(this.navigationListener);
        this.getPriceHistoryContext().getModel().removeListener(this.contractListener);
        super.closeFrame(window);
    }

    /**
     * With setup, content of the expected type is applied to the tab through a converter, and
     * unexpected content is only logged; without setup, the content is reset.
     */
    @Override
    public void loadContent(boolean setup) {
        super.loadContent(setup);
        if (setup) {
            AbstractContent content = this.getContent();
            if (content instanceof PriceHistoryContent) {
                (new PriceHistoryContentConverter((PriceHistoryContent)content)).apply(this);
            } else {
                Logger.warn("Unexpected content:" + content);
            }
        } else {
            this.getContent().reset();
        }

    }

    public void onPanelChanged(Component panel) {
    }

    @Override
    public void onGroupChanged(GroupEvent groupEvent) {
        // Group changes pass to the base class unless they carry a non-empty synthetic contract;
        // null events also pass through.
        if (groupEvent == null || ErrorCodes.isEmpty(groupEvent.getContract()) || !groupEvent.getContract().isSynthetic()) {
            super.onGroupChanged(groupEvent);
        }
    }

    @Override
    public Component getView() {
        return this.getPanel();
    }

    @Override
    public WintabContext getContext() {
        return this.getPriceHistoryContext();
    }

    /**
     * Static accessors let package classes such as the event handlers and the dialog reach private
     * members of a given tab.
     */
    static PriceHistoryPanel panelOf(PriceHistoryTab tab) {
        return tab.panel;
    }

    static void refreshTab(PriceHistoryTab tab) {
        tab.refreshPopup();
    }

    static String titleOf(PriceHistoryTab tab) {
        return tab.buildTitle();
    }
}
