/*
 * Builds and holds the rebalance window's actions for one RebalanceProfile and keeps the window in
 * step with its configuration. Each action receives this object as its owner and reaches the
 * profile through getContext when it is performed. After subscribe or register, configuration
 * changes arrive through ConfigObserver and are applied by onConfigurationDataChanged, until
 * unsubscribe removes the observer again.
 */
package trader.rebalance.data;

import java.util.Observer;

import jclient.ClientApplication;

import pelbetec.ClearLogAction;

import trader.action.ActionProvider;
import trader.action.BaseAction;
import trader.action.HotkeyAction;
import trader.common.ActionContexts;
import trader.common.tag.DateTimeTags;
import trader.rebalance.RebalanceProfile;
import trader.rebalance.RebalanceWindow;

import obtator.jutils.DebugFlags;

public class RebalanceActions implements ActionProvider {

    private final RebalanceProfile context;

    private final BaseAction refreshAction;
    private final BaseAction clearLogAction;
    private final BaseAction optionsAction;
    private final BaseAction transmitAction;
    private final BaseAction cancelAction;
    private final BaseAction reloadAction;
    private final BaseAction saveAction;
    private final BaseAction rebalanceAction;

    
    public BaseAction getRefreshAction() {
        return refreshAction;
    }
    public BaseAction getClearLogAction() {
        return clearLogAction;
    }
    public BaseAction getOptionsAction() {
        return optionsAction;
    }
    public BaseAction getTransmitAction() {
        return transmitAction;
    }
    public BaseAction getCancelAction() {
        return cancelAction;
    }
    public BaseAction getReloadAction() {
        return reloadAction;
    }
    public BaseAction getSaveAction() {
        return saveAction;
    }
    public BaseAction getRebalanceAction() {
        return rebalanceAction;
    }

    /**
     * These six window actions are built in field initializers, which run before the constructor
     * body; refresh does not update their state.
     */
    private final BaseAction importAction = new WindowAction(this, DateTimeTags.IMPORT, WindowAction.IMPORT);
    private final BaseAction exportAction = new WindowAction(this, DateTimeTags.EXPORT, WindowAction.EXPORT);
    private final BaseAction clearTargetAction = new WindowAction(this, DateTimeTags.CLEAR_TARGET_PERCENT, WindowAction.CLEAR_TARGETS);
    private final BaseAction saveTargetAction = new WindowAction(this, DateTimeTags.SAVE_TARGET_PERCENTAGES, WindowAction.SAVE_TARGETS);
    private final BaseAction createOrdersAction = new WindowAction(this, DateTimeTags.CREATE_ORDERS, WindowAction.CREATE_ORDERS);
    private final BaseAction closeAction = new WindowAction(this, DateTimeTags.CLOSE, WindowAction.CLOSE);

    public BaseAction getImportAction() {
        return importAction;
    }
    public BaseAction getExportAction() {
        return exportAction;
    }
    public BaseAction getClearTargetAction() {
        return clearTargetAction;
    }
    public BaseAction getSaveTargetAction() {
        return saveTargetAction;
    }
    public BaseAction getCreateOrdersAction() {
        return createOrdersAction;
    }
    public BaseAction getCloseAction() {
        return closeAction;
    }
    /** The action that loads the window's data again. */
    public BaseAction getDataModel() {
        return refreshAction;
    }

    /** Starts following the configuration. */
    public void register() {
        subscribe();
    }

    public void unregister() {
        unsubscribe();
    }

    /** Every action looks again whether it can run. */
    public void refresh() {
        // Covers the eight actions created in the constructor, with one updateState call for each.
        refreshAction.updateState();
        clearLogAction.updateState();
        optionsAction.updateState();
        transmitAction.updateState();
        cancelAction.updateState();
        reloadAction.updateState();
        saveAction.updateState();
        rebalanceAction.updateState();
    }
    
    private RebalanceConfig getConfig() {
        return context.getConfig();
    }

    private RebalanceWindow getWindow() {
        return context.getWindow();
    }

    private ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    /**
     * Creates each of the eight actions with its tag and action context. All of them except the
     * clear-log action get this object as their owner; the clear-log action instead wraps a
     * ClearLogAction for the profile's account source.
     */
    public RebalanceActions(RebalanceProfile context2) {
        context = context2;

        refreshAction = new RefreshAction(this, DateTimeTags.REFRESH, ActionContexts.REFRESH);
        transmitAction = new TransmitAction(this, DateTimeTags.TRANSMIT, ActionContexts.TRANSMIT);
        cancelAction = new CancelAction(this, DateTimeTags.CANCEL, ActionContexts.CANCEL);
        reloadAction = new ReloadAction(this, DateTimeTags.RELOAD, ActionContexts.RELOAD);
        saveAction = new ExecuteAction(this, DateTimeTags.SAVE, ActionContexts.SAVE);
        rebalanceAction = new CancelAction2(this, DateTimeTags.REBALANCE_NOW, ActionContexts.REBALANCE_NOW);
        clearLogAction = new HotkeyAction(context.getAccountSource(), new ClearLogAction(), DateTimeTags.CLEAR_LOG, ActionContexts.CLEAR_LOG);
        optionsAction = new SettingsAction(this, DateTimeTags.OPTIONS, ActionContexts.OPTIONS);

        if (RebalanceData.debugMode) DebugFlags.enabled = !DebugFlags.enabled;
    }

    /**
     * The observer is added first and the configuration is then applied once, so the window
     * matches the current settings straight away instead of only after the next change.
     */
    public void subscribe() {
        context.getConfig().getConfigNode().addObserver(configObserver);
        onConfigurationDataChanged();
    }

    /**
     * Shows or removes the menu bar according to the menuBar option, repaints the toolbar and
     * rebuilds the button panel. It then validates and repaints the window so that the layout
     * change becomes visible.
     */
    private void onConfigurationDataChanged() {
        getWindow().getRootPane().setJMenuBar(getConfig().isMenuBarVisible() ? getWindow().getRebalanceMenuBar() : null);
        getWindow().getToolbar().repaint();
        getWindow().getButtonPanelModel().rebuild();
        context.getWindow().validate();
        context.getWindow().repaint();
    }

    /**
     * Writes msg to the client's message log under the "Rebalance" source, passing this window
     * along with it.
     */
    public void logMessage(String msg) {
        getClient().getMessageLog().log("Rebalance", msg, getWindow());
    }

    public void unsubscribe() {
        context.getConfig().getConfigNode().removeObserver(configObserver);
    }

    /**
     * Clears the profile's data values first, then makes the clear-log and options actions of the
     * profile's action set check their state again.
     */
    public void reloadAll() {
        context.getData().reset();
        context.getActions().getClearLogAction().updateState();
        context.getActions().getOptionsAction().updateState();
    }

    static void applyConfigChange(RebalanceActions actions) {
        actions.onConfigurationDataChanged();
    }

    static RebalanceProfile getContext(RebalanceActions actions) {
        return actions.context;
    }

    /**
     * This initializer runs with the other field initializers before the constructor body, so the
     * observer exists before subscribe can be called, wherever its declaration stands.
     */
    private final Observer configObserver = new ConfigObserver(this);
}
