/*
 * Builds the time and sales panel: the content panel fills the center, and a chart bar stacked
 * over the navigation bar sits on top. The panel listens to the context's event support and to its
 * navigation. A CONTRACT event with a non-empty contract schedules a subscription refresh and
 * resets the chart's time frame, while navigation changes set the chart's time frame. destroy
 * undoes the listener registrations made in the constructor and destroys the content panel.
 */
package feature.tape;

import feature.tape.navigation.NavigationEvent;
import feature.tape.ui.TapeContentPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.ColorUtils;
import jclient.Contract;

import jhmds.data.TimeFrame;

import trader.common.PanelFactory;

/**
 * Time and sales panel: chart bar and navigation bar above the content panel
 */
public class TapePanel extends JPanel implements obtator.trader.common.Destroyable
{

    /**
     * Returns context data
     * @return Context data
     */
    public TapeContext getContext(){

        return context;

    }

    private static ClientApp getClientApp() {

        return ClientApp.getInstance();

    }
    
    /**
     * Constructor
     * @param context Class data
     */
    public TapePanel(final TapeContext context){
        
        super();
        this.context = context;                

        //Main panel                
        contentPanel = new TapeContentPanel(context);
                
        setLayout(new BorderLayout());
                  
        add(contentPanel, BorderLayout.CENTER);    

        ColorUtils.applyBackground(this, Color.BLACK);
        
        //Navigation bar
        final JComponent navigationBar = context.getTapeModel().getNavigationBar().getComponent();

        // A 2-pixel bottom gap separates the navigation bar from the content panel below it.
        navigationBar.setBorder(BorderFactory.createEmptyBorder(0,0,2,0));

        // chartListener was created by its field initializer before the constructor body ran, so
        // it already exists when it is passed here.
        chart = new veldaren.chart.ChartBar(chartListener);

        final JPanel toolbar = PanelFactory.wrap(navigationBar, BorderLayout.NORTH);
        toolbar.setOpaque(false);

        // Stacks the chart bar above the navigation toolbar; both wrappers are non-opaque, so this
        // panel's black background shows through.
        final JPanel chartToolBarPanel = PanelFactory.createVerticalPanel(3, new Component[]{chart, toolbar});
        chartToolBarPanel.setOpaque(false);

        add(chartToolBarPanel, BorderLayout.NORTH);
        
        //Add event listeners
        context.getEventSupport().addListener(wintabListener);  
        context.getNavigation().addListener(navigationListener);
       
    }
    
    private void onTapeEvent(final veldaren.wintab.WintabEvent event){

        // Events of any other type from the shared event support are ignored.
        if(!(event instanceof TapeChangeEvent)) return;

        final TapeChangeEvent tapeEvent = (TapeChangeEvent)event;

        switch(tapeEvent.getType()){
            case CONTRACT:
                // A CONTRACT event for an empty contract does nothing: no refresh is requested and
                // the chart keeps its time frame.
                if (Contract.isEmpty(context.getTapeModel().getContract())) {
                    break;
                }
                scheduleRefresh();
                // Each new contract resets the chart to the default time frame, even when
                // scheduleRefresh's checks skipped the refresh.
                chart.setTimeFrame(TimeFrame.DEFAULT);
                break;
            default:
                break;
        }

    }

    private void onNavigationChange(final NavigationEvent event){

        switch(event.getEventType()){
            case INTERVAL_CHANGE:
                // An interval change resets the chart only while navigation is on the default time
                // frame.
                if(TimeFrame.isDefault(context.getNavigation().getTimeFrame())){
                    chart.setTimeFrame(TimeFrame.DEFAULT);
                }
                break;
            case TIME_PARAMETER_CHANGE:
                chart.setTimeFrame(context.getNavigation().getTimeFrame());
                break;
            default:
                break;
        }

    }

    /**
     * Removes the listeners and destroys the content panel
     */
    public void destroy()
    {

        // Removes the same listener instances that the constructor added, so the panel stops
        // receiving events before its content is destroyed.
        context.getNavigation().removeListener(navigationListener);
        context.getEventSupport().removeListener(wintabListener);

        contentPanel.destroy();
        
    }
        

    /**
     * Schedules a subscription refresh when the session and the time and sales state allow it
     */
    private void scheduleRefresh(){

        // A refresh is posted only when the session is connected, time and sales is active and the
        // session options are not suspended; if any check fails, the refresh is dropped without a
        // retry.
        if(!getClientApp().getSession().isConnected()) return;
        if(!getClientApp().getFeatures().getTimeAndSales().isActive()) return;
        if(getClientApp().getSession().getOptions().isSuspended()) return;

        // invokeLater defers the refresh until the current event has finished dispatching.
        SwingUtilities.invokeLater(new SubscriptionRefreshTask(this));

    }

    /**
     * Reloads the content panel
     */
    public void reloadContent()
    {
                
        contentPanel.reload();
                
    }

    /**
     * Clear the content of the component
     */
    public void clearContent()
    {
        
        contentPanel.clear();
                
    }
    
    /**
     * Change the font of the content panel in the components
     * @param font New font
     */
    public void setContentFont(final Font font){
        
        contentPanel.setContentFont(font);
        
    }

    // Package-level access for the panel's listener classes

    static void dispatchTapeEvent(final TapePanel panel, final veldaren.wintab.WintabEvent event) {

        // Listener classes call these static methods to reach the panel's private handlers and its
        // content panel.
        panel.onTapeEvent(event);

    }

    static void dispatchNavigation(final TapePanel panel, final NavigationEvent event) {

        panel.onNavigationChange(event);

    }

    static ClientApp clientAppInstance() {

        return getClientApp();

    }

    static TapeContentPanel contentPanelOf(final TapePanel panel) {

        return panel.contentPanel;

    }
    
    /** Main panel */
    private final TapeContentPanel contentPanel;

    /**
     * Class data
     */
    private final TapeContext context;

    /**
     * Listener of MVC application
     */
    private final feature.tape.WintabListener wintabListener = new TapePanelEventListener(this);

    /**
     * Handles navigation change
     */
    private final feature.tape.NavigationListener navigationListener = new TapePanelNavigationListener(this);

    private final veldaren.chart.ChartBar chart;

    private veldaren.chart.ChartBarListener chartListener = new TapeChartListener(this);

}
