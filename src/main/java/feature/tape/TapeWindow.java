package feature.tape;

import feature.group.GroupEvent;
import feature.group.GroupManager;
import feature.tape.columns.ColumnsModeDialog;
import feature.tape.columns.ResizePromptDialog;
import feature.tape.navigation.TapeFilterNavigation;
import feature.tape.navigation.TapeNavigation;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.Contract;

import jhmds.settings.TapeColumnMode;
import jhmds.settings.TimeSalesConfig;

import belvalio.AbstractContent;
import belvalio.TimeSalesContent;
import belvalio.chart.TwsChartSettings;

import jtable.basic.IColumn;
import jtable.basic.NonEditableColumn;

import veldaren.TabContent;
import veldaren.plaf.FrameUtils;
import veldaren.plaf.TwsRootPaneUI;
import veldaren.wintab.WintabColorSchemaStyle;

import trader.common.FeatureId;
import trader.common.FeatureIds;
import trader.common.tag.Labels;
import trader.configuration.data.TraderConfig;
import trader.tab.TabFrame;

import obtator.jclient.ItemWindow;

/**
 * Time and sales window: wraps a TapePanel, follows group, navigation and model events, and widens
 * its frame when the tape columns grow.
 */
public class TapeWindow extends veldaren.wintab.WintabComponent implements veldaren.wintab.window.GroupAware
{
    /**
     * Total column width at the last check
     */
    private int lastTapeWidth;

    /**
     * Frame width beyond the columns
     */
    private int frameOverhead;

    /**
     * Returns the class data
     * @return The class data
     */
    private TapeContext getContent(){
        
        return (TapeContext)getTabData();

    }

    /** Returns the trader configuration from the tab data
     * @return The trader configuration
     */
    @Override
	public TraderConfig getTraderConfig()
    {

        return getTabData().getConfig();

    }
        
    /**
     * {@inheritDoc}
     */
    @Override
	public FeatureId getFeatureId()
    {

        return FeatureIds.TIME_AND_SALES;

    }

    /**
     * Returns the time and sales actions
     * @return The time and sales actions
     */
	public trader.action.ActionGroup getActions()
    {
        
        return TimeSalesConfig.getActionGroup();

    }

    /**
     * Returns the context listener
     * @return The context listener
     */
	public veldaren.wintab.ContextListener getContextListener()
    {

        return contextListener;

    }
          
    /**
     * Returns the panel we are wrapping
     * @return The panel we are wrapping
     */
    public TapePanel getTapePanel(){

        return (TapePanel)getMainComponent();

    }

    /**
     * Class data
     * @param content Class data
     */
    public TapeWindow(final TapeContext content)
    {

        // The panel must exist before the listeners below are registered, because the event
        // handlers reach it through tapePanelOf.
        super(content);
        tapePanel = new TapePanel(content);
        setMainComponent(tapePanel);
        tapePanel.reloadContent();
        content.getEventSupport().addListener(eventListener);
        content.getNavigation().addListener(navigationListener);
        content.getSelectionProvider().addListener(GroupManager.getInstance());        
        GroupManager.getInstance().register(this);
        // Records the starting column width so that resizeWindow only reacts to later growth,
        // never to the first measurement.
        lastTapeWidth = computeColumnsWidth();

    }

    /**
     * Shows a new window then pack this component in it
     * @param selectIsland Passed on to createWindow: true to pack the frame
     */
    public void showWindow(final boolean selectIsland){

        //1 - Apply the active configuration
        onActiveConfigurationDataChanged();

        //2 - Create the frame where we want to load our component
        final TabFrame frame = createWindow(selectIsland);

        //3 - Initialize the window
        initWindow(frame);

        //4 - Show the window
        frame.setVisible(true);

        //5 - Force the frame to the front
        frame.toFront();

        //6 - Update the content of the tab        
        updateTab();

    }

    /**
     * Returns a frame configured to show the time and sales
     * @param updateBestWidth if true, pack the frame to its preferred size
     * @return The frame configured to show the time and sales
     */
    private TabFrame createWindow(final boolean updateBestWidth)
    {

        // The content is loaded before packing so that pack measures the real columns, then
        // cleared once the size is known.
        tapePanel.reloadContent();
        //1 - Initialize a container
        final TabFrame frame = createDefaultWindow();

        //2 - Force a call to the size of the component
        if(updateBestWidth) frame.pack();                
        tapePanel.clearContent();

        return frame;

    }

    /**
     * Configures the way the window displaying the time and sales is initialized
     * @param frame Container
     */
    public void initWindow(final TabFrame frame)
    {

        //1 - Paint the background to match the colour scheme
        if (frame.getRootPane().getUI() instanceof TwsRootPaneUI) {
            ((TwsRootPaneUI) frame.getRootPane().getUI()).setFrameBackground(WintabColorSchemaStyle.IBIS_BLACK.background());
        }

        //2 - Frame settings
        frame.configureFrame(true, false);
        
        //3 - Add the contract header
        final veldaren.contract.ContractPanel panel = getContent().getHeader().getContractPanel();

        // The same wrapper goes on the frame header and also gets the no-resize client property;
        // the tab header gets a second wrap of it.
        final JPanel separator = veldaren.contract.ContractPanel.wrap(panel);
        separator.putClientProperty("__NO_RESIZE__", noResizeValue);
        setHeaderPanel(veldaren.contract.ContractPanel.wrap(separator));
        frame.setHeader(separator);

        // Created per frame; refreshClassic does nothing until this has run, so contract events
        // before initWindow are ignored.
        classicTab = new ClassicTab(this,frame,false);

        classicTab.setTabName("Classic");
        frame.getTabBar().addTab(classicTab);
        frame.getTabBar().refreshTabs();

        //4 - The tape is now shown in a window container
        getContent().getTapeModel().notifyChange(TapeEvent.Type.WINDOW_CONTAINER);

        // In a managed window with no rendered contract, the header panel is shown with the empty
        // contract instead of stale data.
        if (getTabData().getWindowState().isWindowManaged()) {

            if (Contract.isEmpty(getContent().getTapeModel().getRenderedContract())) {

                panel.setContract(Contract.EMPTY);

            }

        }

        // Overhead is the frame width minus the column width, measured once here. Example: frame
        // 620 and columns 500 give 120, so 560 of columns later needs a 680 frame.
        frameOverhead = frame.getWidth() - computeColumnsWidth();

    }
    
    /**
     * Builds the window title from the rendered contract and the filter state
     * @return The title, empty without a contract
     */
    private String buildTitle(){

        final String title;
        final Contract contract = getContent().getTapeModel().getRenderedContract();

        // No contract gives an empty title, with no label and no filter text.
        if(Contract.isEmpty(contract)){

            title = "";

        }else{

            final String rightTitle = TwsChartSettings.getDescription(contract).toString();

            final StringBuilder titleBuilder = new StringBuilder(rightTitle).append(" - ").append(Labels.TIME_AND_SALES.text());

            //Filter buttons state
            final String filterState = buildFilterText();

            if(jutils.CommonUtils.isNotEmpty(filterState)){

                titleBuilder.append(" ").append(filterState);

            }

            title = titleBuilder.toString();

        }

        return title;

    }

    /**
     * Builds the filter descriptive text for the title
     * @return The text of the filter
     */
    private String buildFilterText(){

        final String result;
        final Contract contract = getContent().getTapeModel().getRenderedContract();

        if(Contract.isEmpty(contract)){

            result = "";

        }else{

            final StringBuilder filterBuilder = new StringBuilder();

            final TapeNavigation parameters = getContent().getNavigation();

            // Filter text comes only from filter navigation on a contract that supports filtering.
            // Only-blocks wins if both block actions are set.
            if(parameters instanceof TapeFilterNavigation && TapeFilterParameters.supportsFiltering(contract)){

                final TapeFilterNavigation filter = (TapeFilterNavigation)parameters;

                if(filter.getFilterActions().contains(TapeFilterActionType.FILTER_ONLY_BLOCKS)){

                    filterBuilder.append(Labels.ONLY_BLOCKS.text());

                }else if(filter.getFilterActions().contains(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS)){

                    filterBuilder.append(Labels.EXCLUDE_BLOCKS.text());

                }

            }

            result = filterBuilder.toString();

        }

        return result;

    }

    /**
     * {@inheritDoc}
     */
    @Override
	public TabFrame createDefaultWindow() {
         
        return getApplication().getFeatures().getTimeAndSales().createFrame(getFrameKey());
        
    }
    
    /**
     * Attaches the container and clears its subtitle
     * @param container Container
     * @param attachable Passed on to the base class
     */
    @Override
    protected void attachFrame(final TabFrame container, final boolean attachable) {

        super.attachFrame(container, attachable);
        // The subtitle is cleared after the base attach, so any subtitle the base class set does
        // not stay.
        container.setSubtitle("");

    }

    /**
     * Asks the classic tab to refresh its content
     */
    private void refreshClassic()
    {

        if(classicTab == null) return;

        classicTab.refresh();

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public void destroy() {
        
        // Listeners are removed in reverse order of registration, before the base destroy, so no
        // events reach a half-destroyed window.
        getTabData().getSelectionProvider().removeListener(GroupManager.getInstance());
        GroupManager.getInstance().unregister(this);
        getContent().getNavigation().removeListener(navigationListener);
        getTabData().getEventSupport().removeListener(eventListener);
        super.destroy();
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFocusChanged(final boolean hasFocus) {

        super.onFocusChanged(hasFocus);

        // Gaining focus applies the time and sales settings to this window; losing focus resets
        // the settings content.
        if (hasFocus) {
            final AbstractContent content = getSettingsContent();

            if (content instanceof TimeSalesContent) {
                TimeSalesContentConverter converter = new TimeSalesContentConverter((TimeSalesContent) content);
                converter.apply(this);
            } else {
                jutils.CommonUtils.error("Unexpected content:" + content);
            }
            return;
        }

        getSettingsContent().reset();

    }

    /**
     * Show column dialog.
     * @param component Parent component
     */
    public void showColumnsDialog(final Component component) {

        // The message is checked again below; a null component, or one that is not showing, falls
        // back to the main frame as the dialog parent.
        if(!feature.messages.Messages.TAPE_COLUMNS.isEnabled()) return;

        feature.messages.Message on = feature.messages.Messages.TAPE_COLUMNS;

        if (on.isEnabled()) {

            final Component parentWindow;

            if (component != null && !(component instanceof Window)) {

                parentWindow = SwingUtilities.getWindowAncestor(component);

            }else{

                parentWindow = component;

            }

            final Component realParentComponent;

            // For an item window, the dialog is parented to the window of its anchor component
            // when there is one.
            if (parentWindow instanceof ItemWindow) {

                final ItemWindow itemWindow = (ItemWindow) parentWindow;

                if (itemWindow.getAnchorComponent() != null) {

                    realParentComponent = SwingUtilities.getWindowAncestor(itemWindow.getAnchorComponent());

                } else {

                    realParentComponent = parentWindow;

                }

            } else {

                realParentComponent = parentWindow;

            }

            final Component windowComponent;

            if (realParentComponent != null && realParentComponent.isShowing()) {

                windowComponent = realParentComponent;

            } else {

                windowComponent  = ClientApp.getMainFrame();

            }

            final ColumnsModeDialog dialog;

            if (windowComponent instanceof JFrame) {

                dialog = new ColumnsModeDialog((JFrame) windowComponent,on,on.getText());

            } else if (windowComponent instanceof JDialog) {

                dialog = new ColumnsModeDialog((JDialog) windowComponent,on,on.getText());

            } else {

                jutils.CommonUtils.error("No parent defined");
                dialog = null;

            }

            if (dialog == null) {

                return;

            }

            dialog.showDialog();

            final TapeColumnMode columnsMode = dialog.getSelectedMode();

            // Cancel, with no mode chosen, leaves the prompt enabled. Any choice turns it off and
            // then applies the mode.
            if (columnsMode == null) {

                return;

            } else {

                feature.messages.Messages.TAPE_COLUMNS.setEnabled(false);

            }

            getContent().getColumnSettings().setMode(columnsMode);

        }

    }

    /**
     * Ignores group changes to combo contracts
     * @param ev Event performed
     */
    @Override
	public void onGroupChanged(final GroupEvent ev) {

        // Null and empty-contract events go to the base class; only combo contracts are dropped.
        if (ev == null) {

            super.onGroupChanged(ev);
            return;

        }

        final Contract contract = ev.getContract();

        if (Contract.isEmpty(contract)) {

            super.onGroupChanged(ev);
            return;

        }

        if (contract.isCombo()) {

            return;

        }

        super.onGroupChanged(ev);

    }

    /**
     * Grows the frame when the columns need more width, asking the user first where required
     */
    private void resizeWindow(){

        final TabFrame frame = getFrame();

        if(frame != null){

            boolean hadToResize = false;
            final int width = computeColumnsWidth();

            // Grows only if a previous width exists, the columns got wider and the frame is now
            // too narrow. Shrinking columns never shrink the frame.
            if(lastTapeWidth > 0 && width > lastTapeWidth && frame.getWidth() < (width + frameOverhead)){

                // When confirmation is needed and the prompt is disabled, hadToResize stays false
                // and the frame is not resized.
                if(FrameUtils.getInstance().needsConfirmation(frame)){

                    if(feature.messages.Messages.TAPE_RESIZE.isEnabled()){

                        final feature.messages.Message message = feature.messages.Messages.TAPE_RESIZE;

                        if(message.isEnabled()){

                            final ResizePromptDialog dialog = new ResizePromptDialog(frame, message,message.getText());
                            dialog.showDialog();
                            hadToResize = dialog.isAccepted();

                        }

                    }

                }else{

                    hadToResize = true;

                }

            }

            // The width is stored even when the resize is declined, so the same growth is not
            // asked about again.
            lastTapeWidth = width;

            if(hadToResize){

                final Dimension frameSize = frame.getSize();
                frame.setSize(width + frameOverhead, frameSize.height);
                // After widening, the frame is moved or clipped to stay on screen.
                FrameUtils.getInstance().fitToScreen(frame);

            }

        }

    }

    /**
     * Returns the width of this component if displaying each column
     * @return The width of this component if displaying each column
     */
    private int computeColumnsWidth(){

        int width = 0;

        // Only NonEditableColumn widths count; other column types add nothing.
        for(IColumn column : (Iterable<IColumn>) getContent().getTapeModel().getColumnModel().getColumns()){

            if(column instanceof NonEditableColumn){

                width += ((NonEditableColumn)column).getWidth();

            }

        }

        return Math.max(0, width);

    }

    // Package-level access for the window's listener classes

    static TapePanel tapePanelOf(final TapeWindow window) {

        return window.tapePanel;

    }

    /**
     * Static bridges let listener classes in this package call private members without exposing
     * them publicly.
     */
    static void refreshClassicOf(final TapeWindow window) {

        window.refreshClassic();

    }

    static void resizeWindowOf(final TapeWindow window) {

        window.resizeWindow();

    }

    static String buildTitleOf(final TapeWindow window) {

        return window.buildTitle();

    }

    static void retitleOf(final TapeWindow window) {

        if (window.getFrame() != null) window.getFrame().setTitle(window.buildTitle());

    }

    static String buildFilterTextOf(final TapeWindow window) {

        return window.buildFilterText();

    }
            
    private final TapePanel tapePanel;

    private TabContent classicTab;

    /**
     * Listener of MVC application 
     */
    private final feature.tape.WintabListener eventListener = new TapeWindowEventListener(this);

    /**
     * Handles navigation change
     */
    private final feature.tape.NavigationListener navigationListener = new TapeWindowNavigationListener(this);

    /**
     * Context listener
     */
    private veldaren.wintab.ContextListener contextListener = new TapeContextHandler(this);

}
