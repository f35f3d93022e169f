/*
 * Ties one time-and-sales tab together. The constructor builds the TimeSalesController with
 * columns from the config and binds a TapeChartController to it, which becomes the navigator. It
 * then applies the saved content's settings and makes the window, contract panel, hotkeys and
 * selection. Three listeners connect the parts: contract updates refresh the selection,
 * navigation-state events push the contract, enabled flag and column store to the navigator, and
 * navigator events write filter choices back into the config. destroy detaches those listeners and
 * destroys the FocusAware children registered in the constructor. Static accessors let the
 * package's helper classes reach private fields.
 */
package feature.tape;

import com.ib.chart.timesales.columns.ColumnSet;

import java.util.ArrayList;
import java.util.List;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.Session;

import jhmds.settings.TimeSalesConfig;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.AbstractContent;
import belvalio.TimeSalesContent;

import veldaren.contract.ContractEditor;
import veldaren.wintab.ContractMenuSupport;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabContentHolder;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabContractPanel;
import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabObservable;
import jclient.record.FilterEntry;
import veldaren.wintab.WintabSelection;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

import obtator.jutils.DebugFlags;
import obtator.trader.common.FocusAware;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigation;
import feature.tape.navigation.TapeChartController;
import feature.tape.navigation.TapeNavigationControl;
import feature.tape.ui.TapeActions;

public class TapeContext
implements WintabContext,
FocusAware {
    /**
     * Saved tab content. The constructor reads its settings and, when the content is not empty,
     * loads its contract into the tab.
     */
    private final TimeSalesContent content;
    private final TimeSalesController tapeView;
    /**
     * Set in the constructor to a TapeChartController. Callers cast it to TapeNavigation or test
     * whether it is a TapeFilterProvider.
     */
    private TapeNavigationControl navigator;
    private final TapeWindow panel;
    private HotkeyHandler hotkeys;
    private final WintabSelection selectionContext;
    /**
     * Created on the first call to getTransferHandler.
     */
    private TapeTransferHandler transferHandler;
    private final TapeActions contextMenu;
    /**
     * Field initializers like this one run before the constructor body. TapeModel therefore gets
     * this context while fields set in the body are still null.
     */
    private final TapeModel tapeModel = new TapeModel(this);
    private TapeHeaderPanel header;
    private final WintabContractPanel tabWindow;
    private final WintabContentHolder contentHolder;
    private final ContractMenuSupport menuProvider = new TapeContractMenuProvider(this);
    /**
     * FocusAware parts destroyed along with the tab, in this order: the contract panel, then the
     * navigator if it is FocusAware, then the controller.
     */
    private List<FocusAware> children;
    private veldaren.wintab.WindowTracker windowTracker;
    /**
     * Each of these listeners holds only this context. They are attached near the end of the
     * constructor and detached in destroy.
     */
    private final WintabCapabilitiesListener contractListener = new ContractChangeListener(this);
    private final WintabCapabilitiesListener navigationListener = new NavigationStateListener(this);
    private final NavigationCallback filterListener = new TapeFilterListener(this);

    @Override
    public WintabHost getHost() {
        return this.panel;
    }

    @Override
    public ContractMenuSupport getLayoutState() {
        return this.menuProvider;
    }

    @Override
    public TraderConfig getConfig() {
        return this.getTimeSalesConfig();
    }

    public TimeSalesConfig getTimeSalesConfig() {
        // Nothing is cached here: each call walks from the running Session's settings through the
        // layout defaults.
        return TapeContext.getClient().getSettings().getLayout().getDefaults().getTimeSalesConfig();
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return this.selectionContext;
    }

    @Override
    public TimeSalesController getModel() {
        return this.tapeView;
    }

    public TimeSalesController getTapeView() {
        return this.tapeView;
    }

    @Override
    public AbstractContent getContent() {
        return this.content;
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return this.hotkeys;
    }

    @Override
    public HotkeyMgr getHotkeyManager() {
        // The hotkey manager comes from the config, not from the hotkeys field.
        return this.getConfig().getHotkeyMgr();
    }

    @Override
    public String getTitle() {
        return "Time-Sales";
    }

    @Override
    public Context getSelectionContext() {
        return Context.TIME_AND_SALES;
    }

    @Override
    public ApplicationMode getAppMode() {
        return ApplicationMode.FINANCIAL_DATA;
    }

    public TapeNavigationControl getNavigator() {
        return this.navigator;
    }

    public TapeNavigationControl getNavigationControl() {
        return this.navigator;
    }

    public FilterEntry getRecordListener() {
        return this.tapeView.getRecordListener();
    }

    /** The navigator, as the window and panels page and filter the tape through it. */
    public TapeNavigation getNavigation() {
        return (TapeNavigation) this.navigator;
    }

    public TapeActions getContextMenu() {
        return this.contextMenu;
    }

    /** The controller of the tape's contract (the model). */
    public TimeSalesController getController() {
        return this.tapeView;
    }

    /** Where the tape's events come from: its controller. */
    public TimeSalesController getEventSupport() {
        return this.tapeView;
    }

    public TimeSalesController getEvents() {
        return this.tapeView;
    }

    /** The header of the tape, made at its first use. */
    public TapeHeaderPanel getHeader() {
        if (this.header == null) {
            this.header = new TapeHeaderPanel(this);
        }
        return this.header;
    }

    /** The tape the cell renderers read the contract from. */
    public TapeModel getSession() {
        return this.tapeModel;
    }

    public TapeModel getTapeModel() {
        return this.tapeModel;
    }

    public TapeModel getTimeline() {
        return this.tapeModel;
    }

    public TapeColumnSettings getColumnSettings() {
        // Returns a new TapeColumnSettings wrapper over the current config on every call.
        return new TapeColumnSettings(this.getTimeSalesConfig());
    }

    public TapeColumnSettings getPreferences() {
        return this.getColumnSettings();
    }

    public HotkeyMgr getHotkeyMgr() {
        return this.getHotkeyManager();
    }

    /** Follows the window the tape's tab is in. */
    public veldaren.wintab.WindowTracker getWindowTracker() {
        // Built from the panel's view on the first call, then reused.
        if (this.windowTracker == null)
            this.windowTracker = new veldaren.wintab.WindowTracker(this.panel.getView());
        return this.windowTracker;
    }

    /** The tab of the tape: its window. */
    public TapeWindow getTab() {
        return this.panel;
    }

    public TimeSalesConfig getSettings() {
        return this.getTimeSalesConfig();
    }

    /** The tape's contract as the status line names it. */
    public jclient.Contract2 getDescriptor() {
        return this.tapeView.getActiveContract();
    }

    @Override
    public void setSelectionSource(SelectionSource selectionSource) {
    }

    private static Session getClient() {
        return Session.getInstance();
    }

    public TapeContext(TimeSalesContent timeSalesContent) {
        int guard = TapeEvent.Type.guard;
        this.content = timeSalesContent;
        // The actions are made first because the controller receives them as soon as it is built.
        this.contextMenu = new TapeActions(this);
        ColumnSet columnSet = new ColumnSet(this.getTimeSalesConfig().getColumns(), true);
        this.tapeView = new TimeSalesController(columnSet);
        this.tapeView.setActions(this.contextMenu);
        TapeChartController tapeChartController = new TapeChartController();
        // The chart controller is bound to the controller's market-data buttons and record
        // listener before it becomes the navigator and takes the column store as its model.
        tapeChartController.attach(this.tapeView.getMdButtons(), this.tapeView.getRecordListener());
        this.navigator = tapeChartController;
        this.navigator.setModel(this.tapeView.getColumns().getColumnStore());
        // The converter reads the saved content here. applyTapeSettings then pushes direction,
        // filters and time position into the navigator, so the navigator has to exist before this
        // step.
        TimeSalesContentConverter timeSalesContentConverter = new TimeSalesContentConverter(this.content);
        timeSalesContentConverter.applyTapeSettings(this);
        // The content holder, hotkeys, selection, window and contract panel each receive this
        // context as it is at this point.
        this.contentHolder = new WintabContentHolder(this);
        this.hotkeys = new TimeSalesHotkeys(this);
        this.selectionContext = new WintabSelection(this);
        this.panel = new TapeWindow(this);
        this.tabWindow = new WintabContractPanel(this);
        // The contract panel's editor is tagged as the time-and-sales editor and given the Classic
        // theme key.
        this.tabWindow.getEditor().setId(ContractEditor.ID.TIME_SALES);
        this.tabWindow.getEditor().setThemeKey("Classic");
        this.children = new ArrayList<FocusAware>();
        this.children.add(this.tabWindow);
        // When guard is zero, the navigator is added as a child only if it is FocusAware, then the
        // controller is added and the listeners are attached. After that, bl is reused to hold
        // whether the content is empty.
        boolean bl = this.navigator instanceof FocusAware;
        if (guard == 0) {
            if (bl) {
                this.children.add((FocusAware)this.navigator);
            }
            this.children.add(this.tapeView);
            this.panel.getDisplay().apply(TapeContext.getClient().getDisplaySettings());
            this.tapeView.addListener(this.contractListener);
            this.tapeView.addListener(this.navigationListener);
            this.navigator.addListener(this.filterListener);
            bl = this.content.isEmpty();
        }
        // content with a contract loads it into the tab
        if (!bl) {
            // The window is prepared before the holder loads the converter's quote elements.
            this.panel.prepareContent();
            this.contentHolder.load(timeSalesContentConverter);
        }
        // A nonzero guard flips the shared DebugFlags.active flag.
        if (guard != 0) {
            DebugFlags.active = !DebugFlags.active;
        }
    }

    public void requestFocus() {
    }

    @Override
    public TransferHandler getTransferHandler() {
        // When guard is zero, the handler is made on first use. Otherwise the stored value is
        // returned as is, which may be null.
        TapeTransferHandler handler = this.transferHandler;
        if (TapeEvent.Type.guard == 0) {
            if (handler == null) {
                this.transferHandler = new TapeTransferHandler();
            }
            handler = this.transferHandler;
        }
        return handler;
    }

    @Override
    public void destroy() {
        // Listeners are removed in the reverse of the order they were added, and before any child
        // is destroyed.
        this.navigator.removeListener(this.filterListener);
        this.tapeView.removeListener(this.navigationListener);
        this.tapeView.removeListener(this.contractListener);
        for (FocusAware focusAware : this.children) {
            focusAware.destroy();
            // When guard is zero, every child is destroyed. Otherwise the loop stops after the
            // first child, the contract panel.
            if (TapeEvent.Type.guard == 0) continue;
            return;
        }
    }

    /**
     * Reached through handleContractUpdate when the controller reports a contract change. It
     * updates the WintabSelection built over this context.
     */
    private void onModelContractUpdated() {
        this.selectionContext.update();
    }

    /**
     * These static accessors let the menu provider and the listener classes read private state of
     * a given context.
     */
    static WintabContentHolder getContentHolder(TapeContext tapeContext) {
        return tapeContext.contentHolder;
    }

    static WintabContractPanel getTabWindow(TapeContext tapeContext) {
        return tapeContext.tabWindow;
    }

    static void handleContractUpdate(TapeContext tapeContext) {
        tapeContext.onModelContractUpdated();
    }

    static TimeSalesController tapeViewOf(TapeContext tapeContext) {
        return tapeContext.tapeView;
    }

    static TapeNavigationControl navigatorOf(TapeContext tapeContext) {
        return tapeContext.navigator;
    }
}
