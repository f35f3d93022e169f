/*
 * Builds and runs the rebalance frame, a Swing window that stacks a filter bar, the portfolio
 * table, a button row and an activity panel, and keeps menus, buttons and actions in step with the
 * table, the connection and the loaded accounts. The constructor creates these parts in a fixed
 * order, then registers listeners, then sets control enablement. Account and rollover choices
 * drive group and account loading through callbacks on the client's group service. Package-level
 * static helpers give listener and callback classes in this package access to private state such
 * as the rollover combo, the action button, the active orders and the pending account set.
 */
package trader.rebalance;

import feature.group.GroupWindow;
import feature.group.WindowGroupManager;
import feature.messages.MessageFactory;
import feature.oats.dialog.AccountComboBox;
import feature.optionhedger.rollover.RolloverComboBox;
import feature.optionhedger.rollover.RolloverWidePanel;
import feature.ui.ResizablePanel;
import feature.ui.StackLayout;

import jalrotor.def.AccountSpec;
import jalrotor.AccountObserver;
import jalrotor.AccountSelector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import jclient.CsvExporter;
import jclient.CsvImporter;
import jclient.ClientApplication;
import jclient.ErrorCodes;

import talrenex.ActiveOrders;
import talrenex.OrderIdRequest;

import jfix.SecurityType;

import pelbetec.ClearTargetPercentAction;
import pelbetec.CreateOrdersAction;
import pelbetec.HotkeyMgr;
import pelbetec.RebalanceToMaxAction;
import pelbetec.SaveTargetPercentagesAction;
import pelbetec.ShowHotkeyPopup;
import pelbetec.HotkeyTarget;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionManager;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionAware;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.RebalanceContent;
import belvalio.Settings;

import veldaren.MnemonicMenu;
import veldaren.MnemonicSubMenu;
import veldaren.HotkeyMenuBar;
import veldaren.ActivityOptions;
import veldaren.StatusBar;
import veldaren.InputDialogs;

import jutils.Logger;

import trader.action.ActionHandler;
import trader.action.ActionList;
import trader.action.ActionOwner;
import trader.action.OpenWindowAction;
import trader.cm.CmUtils;
import trader.common.activity.ActivityController;
import trader.common.activity.ActivityListener;
import trader.common.activity.ActivityManager;
import trader.common.activity.ActivityView;
import trader.common.buttons.ButtonPanel;
import trader.common.data.table.TableDataListener;
import trader.common.data.table.TableModel;
import trader.common.factory.FactoryAware;
import trader.common.hotkey.HotkeyBinder;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.tag.ColumnTag;
import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagLabel;
import trader.common.tag.Tags;
import trader.common.Colors;
import trader.common.WindowKind;
import trader.common.WindowPlacement;
import trader.rebalance.data.RebalanceActions;
import trader.rebalance.data.RebalanceConfig;
import trader.rebalance.portfolio.RebalancePortfolioView;
import trader.rebalance.portfolio.RebalanceTable;

import obtator.veldaren.FileChooser;
import obtator.trader.common.HotkeyHandler;

/**
 * Main rebalance frame. Host of portfolio table, target-percent controls,
 * account-selector, hotkeys, buttons and the activity console.
 */
public class RebalanceWindow extends GroupWindow
        implements ActionOwner, IContentProvider, SelectionAware, HotkeyTarget,
                   ActivityListener, TableDataListener, ActionHandler, FactoryAware {

    public static final String WINDOW_TITLE = "Rebalance Window";
    /**
     * Size reported through getDefaultSize.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(860, 455);
    /**
     * File name used to build the default path the first time either import or export runs.
     */
    private static final String EXPORT_FILE_NAME = "rebalance.csv";

    private final RebalanceProfile profile;
    private final RebalanceActions actions;

    private final HotkeyHandler tableHotkeyHandler;
    private final HotkeyHandler activityHotkeyHandler;
    private final HotkeyMenuBar menuBar = new HotkeyMenuBar();
    private final ActivityManager activityModel;
    private final ActivityView activityView;
    private final RebalancePortfolioView portfolioView;
    private final ButtonPanel buttonPanel;
    private final HotkeyDispatcher hotkeys;
    private final SelectionManager selection;
    private final ActivityController activityController;
    private AccountSelector accountSelector;
    private AccountComboBox accountCombo;
    private JComboBox rolloverCombo;
    private JButton actionButton;
    /**
     * Set through setActiveOrders, cleared by refreshAccounts, and read by applyAccountStatuses,
     * which does nothing while it is null; volatile makes a write from another thread visible to
     * later reads.
     */
    private volatile ActiveOrders activeOrders;
    /**
     * Account names waiting for the next refresh click; onRefreshClicked treats null as an empty
     * set and resets the field to null after each request.
     */
    private Set pendingAccounts;

    private final TagCheckBox unbalancedOnlyBox = new TagCheckBox("Show_unbalanced_contracts_only");
    private final JPanel mainPanel = new JPanel();
    private final JPanel filterBar;
    private final ResizablePanel topPanel;
    private final ResizablePanel tablePanel;
    /**
     * Filled lazily from Settings by import or export; export replaces it with the trimmed name
     * the user entered, and import never changes it.
     */
    private String lastFilePath;
    private final StatusBar statusBar;
    private ResizablePanel bottomPanel;

    private final AccountObserver accountListener = new AccountChangeHandler(this);
    private final ActionListener refreshListener = new RebalanceFrameActionListener(this);
    /**
     * Built with a null argument and handed to package classes only through getHotkeyListener.
     */
    private final AccountSummaryRequester hotkeyListener = new AccountSummaryRequester( null );


    public RebalanceProfile getContext() {
        return profile;
    }

    public ButtonPanel getButtonPanelModel() {
        return buttonPanel;
    }

    public HotkeyMenuBar getHotkeyMenuBar() {
        return menuBar;
    }

    public ActivityManager getActivityModel() {
        return activityModel;
    }

    public SelectionProvider getSelectionContext() {
        return selection;
    }

    public RebalancePortfolioView getPortfolioView() {
        return portfolioView;
    }

    private RebalanceTable getPortfolioModel() {
        return portfolioView.getTable();
    }

    public HotkeyDispatcher getHotkeys() {
        return hotkeys;
    }

    ActiveOrders getActiveOrders() {
        return activeOrders;
    }

    public trader.action.BaseAction getDataModel() {
        return actions.getDataModel();
    }

    private ClientApplication getClient() {
        return profile.getClient();
    }

    private RebalanceConfig getRebalanceConfig() {
        return profile.getConfig();
    }

    private HotkeyMgr getHotkeyMgr() {
        return getRebalanceConfig().getHotkeyMgr();
    }

    /**
     * The order of steps matters: profile.setWindow runs first; the activity view must exist
     * before the bottom panel wraps it; the portfolio view must exist before buildTopBar, which
     * takes its account model and header panel, and before the table hotkey binder. buildMenus
     * needs the actions. registerListeners must follow buildTopBar because it checks which combos
     * and buttons were created. updateControls runs last because it uses the status bar and the
     * actions.
     */
    public RebalanceWindow( RebalanceProfile profile ) {
        super(profile.getClient(), WINDOW_TITLE, WindowKind.REBALANCE, WindowPlacement.DEFAULT);
        this.profile = profile;
        this.profile.setWindow(this);
        this.hotkeys = new RebalanceHotkeys(this.profile);
        this.activityModel = new ActivityManager(profile.getActivityConfig());
        this.actions = new RebalanceActions(this.profile);
        this.selection = new SelectionManager(this.hotkeys, Context.REBALANCE);
        this.activityView = activityModel.createView( this, getRebalanceConfig().getActivityLayout() );
        this.bottomPanel = new ActivityPanel(this, Tags.ActivityTag, true, activityView);
        // A width of 10,000 lets the panel fill any window width, while 93 sets its preferred
        // height.
        this.bottomPanel.setPreferredSize(new Dimension(10_000, 93));
        this.bottomPanel.setMode( 2 );
        this.portfolioView = new RebalancePortfolioView(profile);
        this.tablePanel = new ResizablePanel(Tags.PortfolioTag, true, portfolioView);
        this.tablePanel.setPreferredSize(new Dimension(10_000, 400));
        this.tablePanel.setMinimumSize(new Dimension(200, 100));
        this.buttonPanel = new RebalanceButtonPanel(this, getRebalanceConfig(), getRebalanceConfig().getButtonLayout());
        // Caps the button row at its own preferred height, so the stack cannot stretch it
        // vertically while still letting it span the width.
        this.buttonPanel.getComponent().setMaximumSize(new Dimension(10_000, this.buttonPanel.getComponent().getPreferredSize().height));
        this.activityController = activityModel.createController( (ActivityOptions)null );
        this.statusBar = new StatusBar(this, getStatusText());
        this.setStatusBar(statusBar);
        buildMenus();
        this.filterBar = buildTopBar();
        this.filterBar.setMaximumSize(new Dimension(10_000, 20));
        this.topPanel = new ResizablePanel(Tags.FilterTag, true, this.filterBar);
        this.topPanel.setMaximumSize(new Dimension(10_000, 20));
        buildLayout();

        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.getRootPane().setJMenuBar(menuBar);

        loadSettings();
        applyFont( getClient().getDefaultFont() );

        tableHotkeyHandler = new HotkeyBinder(getHotkeyMgr(), this.portfolioView.getMainTable() );
        activityHotkeyHandler = activityModel.createHotkeyHandler( getHotkeyMgr() );

        registerListeners();

        updateControls();
    }

    private void buildLayout() {
        // Children are added in the order filter bar, table, buttons, activity panel, and the
        // stack layout receives them in that order.
        mainPanel.setLayout(new StackLayout(mainPanel));
        JPanel contentPane = (JPanel) getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(mainPanel, BorderLayout.CENTER);
        mainPanel.add(topPanel);
        mainPanel.add(tablePanel);
        mainPanel.add(buttonPanel.getComponent());
        mainPanel.add(bottomPanel);
    }


    public void onActivate() {
    }

    /** Grows bottomPanel by the height its reference container lacks, taking it from tablePanel. */
    public void alignPanels() {
        // The reference component is the parent of the view shown in the workspace's activity
        // pane.
        Component targetSource = profile.getWorkspace().getActivityPane().getContent().getView();
        syncPanelHeight((JComponent)targetSource.getParent(), bottomPanel);
    }

    private void syncPanelHeight(JComponent referencePanel, ResizablePanel targetPanel) {
        // Preferred height minus actual height is the shortfall. For example, preferred 150 and
        // actual 120 gives 30, so the bottom panel grows by 30 and the table shrinks by 30. A zero
        // or negative shortfall leaves both panels unchanged.
        int deltaHeight = referencePanel.getPreferredSize().height - referencePanel.getSize().height;
        if( deltaHeight > 0)
            resizePanels(targetPanel, deltaHeight);
    }

    private void resizePanels(ResizablePanel targetPanel, int amount) {
        // Starts from the panels' current sizes, not their preferred sizes, and moves the same
        // amount from the table to the target so the total height stays the same.
        Dimension preferredSize = targetPanel.getSize();
        preferredSize.height += amount;
        Dimension tableSize = tablePanel.getSize();
        tableSize.height -= amount;

        // Set preferred size instead of maximum size
        targetPanel.setPreferredSize(preferredSize);

        // Adjust the table panel size
        tablePanel.setPreferredSize(tableSize);

        targetPanel.revalidate();
    }

    private void updateActivityVisibility() {
        // The activity view and its panel are shown only after the account manager reports that
        // accounts are loaded.
        boolean visible = getClient().getAccountManager().isLoaded();
        activityView.setVisible(visible);
        bottomPanel.setVisible(visible);
    }

    private void onRefreshClicked() {
        // Sends an unmodifiable view of the pending names, or an empty set, to the account
        // summary. Clearing the field afterwards means a second click sends an empty set unless
        // new names are stored in between.
        Set accounts = pendingAccounts != null
                ? Collections.unmodifiableSet(pendingAccounts)
                : Collections.emptySet();
        getClient().getAccountSummary().request( accounts );
        pendingAccounts = null;
        submitRebalance();
    }

    private void submitRebalance() {
        // The checks run in order: rollover, model name, account name. Any missing value ends the
        // call silently. A missing rollover combo gives a null rollover, so nothing is loaded
        // without one.
        String rollover = rolloverCombo != null ? (String)rolloverCombo.getSelectedItem() : null;
        String demo = profile.getModel().getName();
        String acctName = getSelectedAccountName();
        if( !Logger.isNotEmpty(rollover)) return;
        if( !CmUtils.isValidName(demo)) return;
        if( !Logger.isNotEmpty(acctName)) return;

        // The callback receives the account, model name and rollover used for this request, so it
        // works on these values even if the combos change before it runs.
        getClient().getGroupService().loadAccounts( acctName, rollover, new AccountsLoadCallback(this, acctName, demo, rollover) );
    }

    /**
     * Wraps each name in a new AccountSpec and returns a raw set; an empty input gives an empty
     * set.
     */
    private Set toAccountSpecs(Set<String> accounts) {
        Set result = new HashSet();
        for( String k : accounts )
            result.add( new AccountSpec( k ) );
        return result;
    }

    private void clearPortfolioState() {
        // The account data is reloaded in the table model before the view is reset.
        getPortfolioModel().reloadAccount();
        getPortfolioView().reset();
    }

    private void applyAccountStatuses() {
        // Builds an order-id request from the active orders and sends it before reading its ids.
        // For each id it looks up the order and stores its security type on the table, or
        // SecurityType.NONE when no order is found.
        if( getActiveOrders() == null ) return;
        OrderIdRequest req = getClient().getOrderService().createRequest(getActiveOrders());
        req.send();
        for( Integer permId : (Set<Integer>) req.getOrderIds() ) {
            ErrorCodes orderError = getClient().getOrders().findOrder(permId.intValue());
            getPortfolioModel().setSecurityType(permId, orderError == null ? SecurityType.NONE : orderError.getSecurityType() );
        }
    }

    private void updateControls() {
        // Import, export, rebalance, clear and create-orders follow the connection state.
        // Save-target is always disabled here and is re-enabled only by applySaveTargets.
        boolean connected = profile.isConnected();
        actions.getImportAction().setEnabled(connected);
        actions.getExportAction().setEnabled(connected);
        actions.getRebalanceAction().setEnabled(connected);
        actions.getClearTargetAction().setEnabled(connected);
        actions.getSaveTargetAction().setEnabled(false);
        actions.getCreateOrdersAction().setEnabled(connected);
        // The unbalanced checkbox is shown only while the profile's model is active. If it was
        // ticked, it is unticked and the table's filter is applied again.
        unbalancedOnlyBox.setVisible(getContext().getModel().isActive());
        if( unbalancedOnlyBox.isSelected() ) {
            unbalancedOnlyBox.setSelected(false);
            getPortfolioModel().applyUnbalancedFilter();
        }

        refreshStatusBar();
    }

    public void selectUnbalanced() {
        // Does nothing when the box is already ticked. Otherwise the box is made visible even if
        // the model is inactive, ticked, and the filter is applied.
        if(unbalancedOnlyBox.isSelected()) return;
        unbalancedOnlyBox.setVisible(true);
        unbalancedOnlyBox.setSelected(true);
        getPortfolioModel().applyUnbalancedFilter();
    }

    public void createOrders() {
        // Only sets the enabled state of the create-orders button from canCreateOrders; it creates
        // no orders.
        buttonPanel.setButtonEnabled(CreateOrdersAction.class, canCreateOrders());
    }

    public void rebalanceToMax() {
        // Only sets the enabled state of the rebalance-to-max button from canRebalanceToMax.
        buttonPanel.setButtonEnabled(RebalanceToMaxAction.class, canRebalanceToMax());
    }

    private void refreshStatusBar() {
        // The text switches between the summary-on and summary-off tags depending on whether the
        // model is active.
        statusBar.updateText(getStatusText());
        setStatusBar(statusBar);
    }

    public String getStatusText() {
        return getContext().getModel().isActive() ? Tags.SummaryOnTag.getText() : Tags.SummaryOffTag.getText();
    }


    private void registerListeners() {
        // Wires the selection manager to the activity model, the main table, the group manager and
        // the button panel. It then adds the account observer and the combo, button and checkbox
        // listeners. cleanup undoes most of these registrations.
        activityModel.addSelectionManager(selection);
        selection.addTable(this.portfolioView.getMainTable());
        selection.addGroupManager(WindowGroupManager.getInstance());
        actions.register();
        selection.addButtonPanel(buttonPanel);
        buttonPanel.setSelection(selection.getSelection());

        getClient().getAccountManager().addObserver( accountListener );

        // The refresh listener is attached only when both the account combo and the rollover combo
        // exist, which requires hedging and rollover to be enabled.
        if( rolloverCombo != null && accountCombo != null ) accountCombo.addActionListener( refreshListener );
        if( actionButton != null )
            actionButton.addActionListener(new TemporaryDisableListener(this));
        unbalancedOnlyBox.addActionListener(new CleanupActionListener(this));

        this.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
    }


    @Override
    public void setWindowVisible(boolean visible) {
        // A hide request is refused only when the window has not been shown yet and still has
        // listed actions. Show requests, and hides of an initialized window, always pass to the
        // base class.
        if( !visible && !isInitialized() && !canHide() ) return;
        super.setWindowVisible(visible);
    }

    @Override
    protected void onStateChanged(boolean visible, int state) {
        // Any visibility or state change makes the profile refresh its state.
        profile.refreshState();
    }

    @Override
    protected boolean hasActions() {
        return canDisplayActions();
    }


    private boolean canDisplayActions() {
        ActionList list = getActionList();
        // A missing action list counts as zero items, so actions are shown only when at least one
        // item exists.
        int actCnt = list == null ? 0 : getActionList().getItems().length;
        return  actCnt > 0;
    }

    @Override
    protected boolean confirmClose() {
        // The user is asked to confirm only when actions are listed; otherwise closing is always
        // allowed.
        final boolean displayActions = canDisplayActions();

        // If we are not displaying actions, no need to check for uncompleted actions.
        boolean allowClose = true;
        if (displayActions)
        {
            allowClose = MessageFactory.INSTANCE.confirmPendingActions();
        }
        return allowClose;
    }

    private void cleanup() {
        // Marks the window as closing first, then removes the observer and destroys each part. The
        // selector is destroyed last because it exists only with multi-account or hedging, and a
        // null selector ends the method.
        setClosing(true);
        getClient().getAccountManager().removeObserver( accountListener );
        actions.unregister();
        activityModel.removeSelectionManager(selection);
        portfolioView.destroy();
        activityModel.close();
        selection.removeButtonPanel(buttonPanel);
        selection.destroy();
        buttonPanel.destroy();
        tableHotkeyHandler.destroy();
        activityHotkeyHandler.destroy();
        if( accountSelector == null ) return;
        accountSelector.destroy();
    }


    private JPanel buildTopBar() {
        JPanel container = new JPanel();
        container.setLayout(new BorderLayout());
        // The selector exists only with multi-account or hedging. The account combo requires
        // hedging, the rollover combo requires hedging and rollover, and the action button exists
        // only with a rollover combo and starts disabled.
        boolean hasHedging = getClient().isMultiAccount() || getClient().isHedgingEnabled() ;
        if( hasHedging )  accountSelector = portfolioView.getAccountModel();
        accountCombo = getClient().isHedgingEnabled() ? new RolloverWidePanel(getClient().getSettings().getHedgeSettings().getGroups()) : null;
        rolloverCombo = getClient().isHedgingEnabled() && getClient().isRolloverEnabled() ? new RolloverComboBox() : null;
        actionButton = rolloverCombo != null ? new TagButton(Tags.ActionButtonTag) : null;
        if( actionButton != null ) actionButton.setEnabled(false);
        JPanel filterRow = Colors.createRow(0);

        // The account combo is non-null only when hedging is on, so the selector is also set in
        // this branch. The rollover combo and action button are added only when rollover exists.
        if( hasHedging && accountCombo != null ) {
            filterRow.add(new TagLabel("Select_Account"));
            filterRow.add(Box.createHorizontalStrut(5));
            filterRow.add(accountSelector.getSelectorComponent());
            filterRow.add(Box.createHorizontalStrut(15));
            filterRow.add(new TagLabel(Tags.AccountTag));
            filterRow.add(Box.createHorizontalStrut(5));
            filterRow.add(Colors.wrap((Component) accountCombo));
            if( rolloverCombo != null) {
                filterRow.add(Box.createHorizontalStrut(15));
                filterRow.add(new TagLabel(Tags.RolloverTag));
                filterRow.add(Box.createHorizontalStrut(5));
                filterRow.add(Colors.wrap((Component) rolloverCombo));
                filterRow.add(Box.createHorizontalStrut(15));
                filterRow.add(actionButton);
            }
            filterRow.add( Box.createHorizontalGlue());
            filterRow.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
            container.add(Colors.wrap((Component) filterRow), BorderLayout.CENTER);
            container.add(portfolioView.getHeaderPanel(), BorderLayout.EAST);
            return container;
        }
        // The only layout that puts the unbalanced checkbox on screen: a selector without an
        // account combo, with the client's unbalanced filter enabled.
        if( accountSelector != null && getClient().hasUnbalancedFilter() ) {
            filterRow.add(new TagLabel("Select_Account"));
            filterRow.add(Box.createHorizontalStrut(5));
            filterRow.add(accountSelector.getSelectorComponent());
            filterRow.add(Box.createHorizontalStrut(15));
            filterRow.add(unbalancedOnlyBox);
            filterRow.add( Box.createHorizontalGlue());
            filterRow.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
            container.add(Colors.wrap((Component) filterRow), BorderLayout.CENTER);
            container.add(portfolioView.getHeaderPanel(), BorderLayout.EAST);
            return container;
        }
        // Selector alone, with the portfolio header panel placed to its right.
        if( accountSelector != null ) {
            accountSelector.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
            Colors.styleAll( new Component[]{accountSelector});
            Colors.style( accountSelector );
            JPanel selectorRow = new JPanel(new BorderLayout());
            selectorRow.add(accountSelector, BorderLayout.CENTER);
            selectorRow.add(portfolioView.getHeaderPanel(), BorderLayout.EAST);
            selectorRow.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
            container.add(selectorRow, BorderLayout.CENTER);
            return container;
        }
        // Without a selector the row holds only the header panel.
        filterRow.add(portfolioView.getHeaderPanel());
        filterRow.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
        container.add(filterRow, BorderLayout.CENTER);
        return container;
    }


    private void buildMenus() {
        // The save-target item is added only when target percentages are enabled. Mnemonics are
        // refreshed after every item is in place.
        MnemonicMenu actionMenu = new MnemonicSubMenu(Tags.EditMenuTag);
        actionMenu.add(actions.getImportAction().createMenuItem());
        actionMenu.add(actions.getExportAction().createMenuItem());
        actionMenu.add(actions.getRebalanceAction().createMenuItem());
        actionMenu.add(actions.getClearTargetAction().createMenuItem());
        if(getClient().getFeatures().targetPercentagesEnabled())
            actionMenu.add(actions.getSaveTargetAction().createMenuItem());
        actionMenu.add(actions.getCreateOrdersAction().createMenuItem());
        actionMenu.add(actions.getCloseAction().createMenuItem());
        actionMenu.refreshMnemonics();
        MnemonicSubMenu settingsMenu = new MnemonicSubMenu(Tags.OptionsMenuTag);
        profile.getConfig().addOptions(settingsMenu);

        menuBar.add(actionMenu);
        menuBar.add(settingsMenu);
        // The help menu, with the window opener and the hotkey popup for this profile's scope, is
        // added only when the client enables help.
        if( profile.getClient().isHelpEnabled() ) {
            MnemonicMenu helpMenu = new MnemonicSubMenu(Tags.HelpMenuTag);
            helpMenu.add(new OpenWindowAction(WindowPlacement.DEFAULT).createMenuItem());
            helpMenu.add(ShowHotkeyPopup.FACTORY.createMenuItem(getContext().getHotkeyScope()));
            helpMenu.refreshMnemonics();
            menuBar.add(helpMenu);
        }
        getRootPane().setJMenuBar( menuBar );
    }


    public void importCsv() {
        // The chooser opens in the Settings directory with the last path preselected. A cancelled
        // or empty choice gives an empty name and nothing is read.
        if( lastFilePath == null )
            lastFilePath = Settings.getFilePath( EXPORT_FILE_NAME );
        final File directory = new File( lastFilePath );
        final FileChooser fc = new FileChooser(Settings.getDirectory());
        fc.setSelectedFile(directory);
        int fcReturn = fc.showOpenDialog(this);
        String outFileName = fc.getSelectedFile() == null ? "" : fc.getSelectedFile().getAbsolutePath();
        // Reads only when the chooser returns zero and the path is non-empty; any other return
        // value skips the import and the refresh.
        if (fcReturn == 0 && outFileName.length() != 0) {
            try {
                CsvImporter importer = new CsvImporter();
                importer.read(outFileName, getPortfolioModel());
            } catch (FileNotFoundException e) {
                Logger.showError(this, e.getLocalizedMessage());
            } catch (IOException e) {
                Logger.log(e);
                Logger.showError(this, Language.get("Invalid_Format"));
            }
            // The table refresh is queued after every attempted read, including one that failed.
            Logger.invokeLater(new TableRefreshRunnable(this));
        }

    }

    public void exportCsv() {
        final String Title = Language.get("Enter_export_filename");
        if( lastFilePath == null )
            lastFilePath = Settings.getFilePath(EXPORT_FILE_NAME);
        // A cancelled dialog returns null and a blank entry is rejected after trimming; both end
        // without writing.
        String outFileName = InputDialogs.showInput(this, Title, lastFilePath, WindowPlacement.DIALOG);
        if (outFileName == null) return;
        outFileName = outFileName.trim();
        if (outFileName.length() == 0) return;
        // The path is remembered before writing, so a failed export still becomes the default for
        // the next dialog.
        lastFilePath = outFileName;
        try {
            CsvExporter exporter = new CsvExporter(getClient());
            String output = exporter.write(lastFilePath, getPortfolioModel());
            // The exporter's returned text is shown to the user as an info message.
            Logger.showInfo(this, output);
        } catch (IOException e) {
            Logger.log(e);
            Logger.showError(this, Language.get("File_export_failed"));
        }
    }

    void runPrimaryAction() {
        if( !canRunPrimary() ) return;
        // Applies equal weights only when the table reports it is ready to rebalance.
        getPortfolioModel().applyEqualWeights();
    }

    boolean runSecondaryAction() {
        // Returns false without changing anything when the table's check fails, and true after
        // locked rows are applied.
        if( !canRunSecondary() ) return false;
        getPortfolioModel().applyLockedRows();
        return true;
    }

    void toggleHedges() {
        getPortfolioModel().saveModel();
    }

    void toggleRollover() {
        getPortfolioModel().resetToCurrentPct();
    }

    void toggleSummary() {
        getPortfolioModel().applyModelPercents();
    }

    public boolean canRunPrimary() {
        return getPortfolioModel().isReadyToRebalance();
    }

    public boolean canRunSecondary() {
        return getPortfolioModel().confirmNoCurrentPct();
    }

    public int getAccountStatus(AccountSpec account ) {
        return getPortfolioModel().getAccountState(account);
    }

    public boolean isAccountSelected( AccountSpec account ) {
        return getPortfolioModel().isAccountSelected(account);
    }

    public void applySaveTargets() {
        // The action, the button's enabled state and its label are updated together, so the menu
        // item and the button agree.
        boolean canSave = canSaveTargets();
        actions.getSaveTargetAction().setEnabled(canSave);
        buttonPanel.setButtonEnabled(SaveTargetPercentagesAction.class, canSave);
        buttonPanel.setButtonText(SaveTargetPercentagesAction.class, getSaveTargetLabel() );
    }

    public boolean canSaveTargets() {
        // Each guard returns false: the feature is off, the model is inactive, there is no view,
        // the table does not match the model, or the allocation is invalid.
        if( !getClient().getFeatures().targetPercentagesEnabled() ) return false;
        if( !getContext().getModel().isActive() ) return false;
        if( this.portfolioView == null ) return false;
        if( !getPortfolioModel().matchesModel( getContext().getModel()) ) return false;
        if( !getPortfolioModel().isAllocationValid() ) return false;
        return true;
    }

    public boolean canClearTargets() {
        if( !getClient().getFeatures().targetPercentagesEnabled() ) return false;
        if( !getContext().getModel().isActive() ) return false;
        if( this.portfolioView == null ) return false;
        return getPortfolioModel().hasChangedRows();
    }

    public void applyClearTargets() {
        // Enablement here depends only on canDeleteTargets, which is true when the table has at
        // least one current value set, not on canClearTargets.
        boolean canClear = canDeleteTargets();
        actions.getClearTargetAction().setEnabled(canClear);
        buttonPanel.setButtonEnabled(ClearTargetPercentAction.class, canClear);
    }

    private boolean canDeleteTargets() {
        return !getPortfolioModel().allCurrentUnset();
    }

    public String getSaveTargetLabel() {
        // An inactive model gives the save label. An active model with an empty current column
        // gives Delete_Target_Pct; otherwise the save label.
        return !getContext().getModel().isActive() ? Language.get(SaveTargetPercentagesAction.NAME_KEY) :
                getPortfolioModel().isCurrentEmpty() ? Language.get("Delete_Target_Pct") :
                        Language.get(SaveTargetPercentagesAction.NAME_KEY);
    }

    public boolean canCreateOrders() {
        // Nothing is allowed before accounts load. && binds tighter than ||, so the last test
        // reads: below cap, or (target percents and the unbalanced box ticked). For example, an
        // active model that is not below cap and has targets but an unticked box gives false.
        if( !getClient().getAccountManager().isLoaded() ) return false;
        if( !getContext().getModel().isActive() && getPortfolioModel().hasTargetPercents()) return true;
        if( getPortfolioModel().isAllocationBelowCap() || getPortfolioModel().hasTargetPercents() && getSelectedAccountNameIsSet()) return true;
        return false;
    }

    public boolean canRebalanceToMax() {
        // True only when accounts are loaded and the model is active.
        if( !getClient().getAccountManager().isLoaded() ) return false;
        if( getContext().getModel().isActive() ) return true;
        return false;
    }

    public boolean getSelectedAccountNameIsSet() {
        // Reports only whether the unbalanced checkbox is ticked.
        return unbalancedOnlyBox.isSelected();
    }

    @Override
    public Dimension getDefaultSize() {
        return DEFAULT_SIZE;
    }

    @Override
    public void saveSettings() {
        // The activity view's settings are collected after the base class saves its own.
        super.saveSettings();
        activityView.scrapeSettings();
    }

    @Override
    public void loadSettings() {
        // The activity view applies its settings after the base class loads its state.
        super.loadSettings();
        activityView.applySettings();
    }

    @Override
    public void dispose() {
        // cleanup runs before the base class disposes, while the listeners and views it removes
        // still exist.
        cleanup();
        super.dispose();
    }

    @Override
    public ColumnTag getTagKey() {
        return Tags.TitleTag;
    }

    public void persistState(boolean includeContent) {
        // Settings are collected before the window state is saved, so the save includes them.
        saveSettings();
        getWindowState().save(includeContent);
    }

    public void closeWindow(boolean saveContent) {
        // Content is saved only when requested and the window is visible; the window manager is
        // told about the close after disposal.
        persistState(saveContent && isVisible());
        dispose();
        profile.getWindowManager().windowClosed();
    }

    public void applyFont(Font font) {
        activityModel.applyFont(font);
    }

    public void setPink(boolean enabled) {
        // The setting applies to both portfolio tables and the activity model.
        portfolioView.getMainTable().goPink(enabled);
        portfolioView.getSecondaryTable().goPink(enabled);
        activityModel.setPink(enabled);
    }

    public trader.action.ActionProvider getActions() {
        return actions;
    }

    public SelectionProvider getSelectionProvider() {
        // The finally block runs after the return value is taken, so the actions are refreshed on
        // every call. Any exception from the refresh is logged quietly and the selection is still
        // returned.
        try {
            return selection;
        } finally {
            try {
                actions.refresh();
            } catch (Exception e) {
                Logger.logQuietly(e);
            }
        }
    }

    public HotkeyDispatcher getHotkeyHandler() {
        return hotkeys;
    }

    public ActivityController getActivityController() {
        return activityController;
    }

    public TableModel getTableModel() {
        return portfolioView.getMainTable();
    }

    public ActionList getActionList() {
        return activityModel.getActionList();
    }

    @Override
    public AbstractContent getContent() {
        return this.getWindowState().getContent(RebalanceContent.class);
    }

    String getSelectedAccountName() {
        // Null when no account combo exists; the callers treat null like an empty name.
        return accountCombo == null ? null : (String)accountCombo.getSelectedItem();
    }

    private void refreshAccounts() {
        // Does nothing without a rollover combo. Otherwise it clears the active orders before
        // checking anything, so stale orders never outlive an account change.
        if( rolloverCombo == null ) return;
        activeOrders = null;
        // An empty account or an invalid active model name empties the rollover list and disables
        // the action button instead of loading groups.
        if( !Logger.isNotEmpty(getSelectedAccountName())) {
            rolloverCombo.setModel(new DefaultComboBoxModel<String>());
            actionButton.setEnabled(false);
            return;
        }
        if( !CmUtils.isValidName(getClient().getActiveModel().getName())) {
            rolloverCombo.setModel(new DefaultComboBoxModel<String>());
            actionButton.setEnabled(false);
            return;
        }
        // Groups for the selected account load asynchronously, and the callback receives this
        // window.
        getClient().getGroupService().loadGroups( getSelectedAccountName(), new GroupsLoadCallback(this));
    }

    ActivityView getActivityView() {
        return activityView;
    }

    /** The buttons and actions follow the table's state. */
    void refreshButtons() {
        // The save, clear, create-orders and rebalance-to-max controls are refreshed in this fixed
        // order.
        applySaveTargets();
        applyClearTargets();
        createOrders();
        rebalanceToMax();
    }

    /**
     * Set by prepareToShow and read by setWindowVisible to decide whether a hide may be refused.
     */
    private boolean initialized;
    /**
     * Set to true by cleanup before any teardown starts.
     */
    private boolean closing;
    /**
     * Changed through setModified, which also updates the title.
     */
    private boolean modified;

    /** The window's rebalance content, made the first time it is asked for. */
    public AbstractContent getSettingContent() {
        // Later calls find the stored content and return the same instance.
        AbstractContent content = getWindowState().getContent(RebalanceContent.class);
        if (content == null) {
            content = new RebalanceContent();
            getWindowState().addContent(content);
        }
        return content;
    }

    /** The window is set up once it was shown. */
    public boolean isInitialized() {
        return initialized;
    }

    /** A window may be hidden unless orders it made wait to be sent. */
    public boolean canHide() {
        return !canDisplayActions();
    }

    @Override
    public void prepareToShow() {
        super.prepareToShow();
        // Marked only after the base class has finished preparing the window.
        initialized = true;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public boolean isClosing() {
        return closing;
    }

    /** Targets changed and not saved show as a star after the title. */
    public void setModified(boolean modified) {
        this.modified = modified;
        // For example, true gives the title "Rebalance Window *" and false gives "Rebalance
        // Window".
        setTitle(WINDOW_TITLE + (modified ? " *" : ""));
    }

    public boolean isModified() {
        return modified;
    }

    /** The window is a frame of its own, not docked in another. */
    public boolean isEmbedded() {
        return isDocked();
    }

    public HotkeyMenuBar getRebalanceMenuBar() {
        return menuBar;
    }

    /** The row of the window's buttons. */
    public JComponent getToolbar() {
        return buttonPanel.getComponent();
    }

    /** The contracts selected where the window was opened from get rows. */
    public void applySelection(pelbetec.selection.Selection selection) {
        // A null selection is ignored. Items without a contract, or whose contract has conid 0,
        // are skipped; every other item updates its row by conid and security type.
        if (selection == null) {
            return;
        }
        pelbetec.selection.SelectionItem[] items = selection.getItems();
        for (int i = 0; i < items.length; i++) {
            ErrorCodes contract = items[i].getContract();
            if (contract != null && contract.conid() != 0) {
                getPortfolioModel().updateRowAction(contract.conid(), contract.getSecType());
            }
        }
    }

    /**
     * These static helpers let listener and callback classes in the same package reach private
     * fields and methods.
     */
    static JComboBox getRolloverCombo(RebalanceWindow window) {
        return window.rolloverCombo;
    }

    static void refreshAccountsStatic(RebalanceWindow window) {
        window.refreshAccounts();
    }

    static JButton getActionButtonStatic(RebalanceWindow window) {
        return window.actionButton;
    }

    static void onRefreshClickedStatic(RebalanceWindow window) {
        window.onRefreshClicked();
    }

    static RebalanceTable getPortfolioModelStatic(RebalanceWindow window) {
        return window.getPortfolioModel();
    }

    static void applyAccountStatusesStatic(RebalanceWindow window) {
        window.applyAccountStatuses();
    }

    static void clearPortfolioStateStatic(RebalanceWindow window) {
        window.clearPortfolioState();
    }

    /**
     * The cast throws ClassCastException if the held orders are not an AccountGroupSpec.
     */
    static talrenex.AccountGroupSpec getActiveOrdersStatic(RebalanceWindow window) {
        return (talrenex.AccountGroupSpec) window.getActiveOrders();
    }

    /**
     * Writes the volatile field, so a value set from another thread is seen by later reads.
     */
    static void setActiveOrders(RebalanceWindow window, ActiveOrders orders) {
        window.activeOrders = orders;
    }

    static ClientApplication getClientStatic(RebalanceWindow window) {
        return window.getClient();
    }

    static AccountSummaryRequester getHotkeyListener(RebalanceWindow window) {
        return window.hotkeyListener;
    }

    static Set getPendingAccounts(RebalanceWindow window) {
        return window.pendingAccounts;
    }

    /**
     * The stored set is read by the next onRefreshClicked, which resets the field to null.
     */
    static void setPendingAccounts(RebalanceWindow window, Set accounts) {
        window.pendingAccounts = accounts;
    }

    static Set toAccountSpecsStatic(RebalanceWindow window, Set accounts) {
        return window.toAccountSpecs(accounts);
    }

    /** The profile that made the window. */
    RebalanceProfile getModel() {
        return profile;
    }

    static void updateActivityVisibilityStatic(RebalanceWindow window) {
        window.updateActivityVisibility();
    }

    static void updateControlsStatic(RebalanceWindow window) {
        window.updateControls();
    }

    /** The accounts are known now: the account and rollover choices are loaded again. */
    void resetAccounts() {
        // The account and rollover choices are reloaded before the activity panel's visibility is
        // updated from the account manager.
        refreshAccounts();
        updateActivityVisibility();
    }

    /** The model of the account may have changed: the controls follow it. */
    void resetModels() {
        updateControls();
    }

    void resetButtons() {
        refreshButtons();
    }

    RebalanceProfile getProfile() {
        return profile;
    }
}
