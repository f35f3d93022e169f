/*
 * Tab content that shows the portfolio table in a scroll pane beneath a right-aligned north panel,
 * with toolbar toggles for market value and the trades panel. The constructor builds the layout,
 * decides from the configuration and the dc flag whether the side panel is hidden, and then syncs
 * the toggles. setTradesExpanded moves the scroll area between the centre panel and a
 * width-limited trades wrapper, and updateToggles copies the configuration's flags into the
 * toggles and refreshes the toolbar and header.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.TabContent;

import jtoolbar.ToolbarToggle;

import trader.common.Icons;
import trader.tab.TradingTab;

/**
 * The content of the Portfolio tab
 */
public class PortfolioPanel extends TabContent {
	
	/**
	 * Maximum size given to the trades panel when it is expanded: 600 wide by 3000 high.
	 */
	static int minWidth = 600;
	static int maxHeight = 3000;
	
	private final PortfolioConfig config;
	private final ToolbarToggle showMarketValueToggle = createMarketValueToggle();
    private final ToolbarToggle showTradesToggle = createTradesToggle();
    /**
     * True while the scroll area sits inside the trades wrapper instead of directly in the centre
     * panel.
     */
    private boolean expanded = false;
    private JPanel northPanel;
    private Component scrollArea;
    private Component centerPanel;
    private JPanel tradesWrapper;
    private JPanel tradesPanel;
	    
	private PortfolioWindow owner;

	/**
	 * Creates a new instance.
	 * 
	 * @param parent window for this content.
	 * @param tab the representation of this content as a trading tab.
	 */
	PortfolioPanel(PortfolioWindow parent, TradingTab tab) {
		super(tab);
		owner = parent;
	    getView().getSettings().setMode(9);
	    config = getContext().getConfiguration().getTabSettings().getPortfolioConfig();
	    
	    centerPanel = buildLayout();
	    add(centerPanel, BorderLayout.CENTER);
	    // With dc false the flag is inverted, so a shown panel in the config gives hidePanel
	    // false; with dc true, a shown panel gives hidePanel true.
	    boolean hidePanel = config.isPanelShown();
	    if (!ErrorCodesManager.dc) {
		    hidePanel = !hidePanel;
	    }
        setPanelHidden(hidePanel);
	    
	    updateToggles();
	}
	
    private ToolbarToggle createMarketValueToggle() {
        ShowMarketValueAction action = new ShowMarketValueAction(this, "Show_mkt_value");
        return new ToolbarToggle(action, Icons.MARKET_VALUE, "Show_mkt_value");
    }

    private ToolbarToggle createTradesToggle() {
    	ShowTradesPanelAction action = new ShowTradesPanelAction(this, "Show_trades_panel");
        return new ToolbarToggle(action, Icons.TRADES_PANEL, "Show_trades_panel");
    }

    /**
     * Both toggles are inserted at index 0, so market value ends up first and trades second, ahead
     * of the inherited items.
     */
    @Override
    public List getToolbarItems() {
        List tools = super.getToolbarItems();
        tools.add(0, showTradesToggle);
        tools.add(0, showMarketValueToggle);
        return tools;
    }
	
	@Override
	protected void onRapidConfiguration() {
	    // Configures the container's portfolio when there is one, otherwise the container itself.
	    PortfolioContainer cp = (PortfolioContainer) getView();
	    ErrorCodesManager portfolio = cp.getPortfolio();
	    if (portfolio != null) {
	    	getConfigurator().configure(portfolio);
	    } else {
	    	getConfigurator().configure(cp);
	    }
    }
	
	@Override
	protected ToolbarToggle getConfigToggle() {
		return super.getConfigToggle();
	}
	
    protected Component buildLayout() {

        northPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        tradesPanel = new JPanel();
        tradesPanel.setLayout(new BoxLayout(tradesPanel, BoxLayout.X_AXIS));
        tradesWrapper = new JPanel();
        tradesWrapper.setLayout(new BoxLayout(tradesWrapper, BoxLayout.X_AXIS));
        tradesWrapper.add(tradesPanel);
        // The same scroll area is moved between the centre panel and the trades panel by
        // setTradesExpanded.
        scrollArea = new JScrollPane(getTableComponent());

        final JPanel totalPanel = new JPanel(new BorderLayout());
        totalPanel.add(northPanel, BorderLayout.NORTH);
        totalPanel.add(scrollArea, BorderLayout.CENTER);
        return totalPanel;
    }

	void setTradesExpanded(boolean visible) {
        boolean doHide = visible;
        // Work is done only when the argument equals the current expanded state: true while
        // expanded collapses, false while collapsed expands, and any other call returns at once.
        if (doHide != this.expanded) {
            return;
        } 
        
    	// Collapse: empties the trades panel, removes the wrapper and puts the scroll area back in
    	// the centre.
    	if (visible) {
            this.expanded = false;
            tradesPanel.removeAll();
            ((JPanel) centerPanel).remove(tradesWrapper);
            ((JPanel) centerPanel).add(scrollArea, BorderLayout.CENTER);
            this.revalidate();
            this.repaint();
            return;
    	} 
    		
		// Expand: moves the scroll area into the size-limited trades panel and places its wrapper
		// in the centre.
		this.expanded = true;
		((JPanel) centerPanel).remove(scrollArea);
		tradesPanel.setMaximumSize(new Dimension(minWidth, maxHeight));
		tradesPanel.add(scrollArea);
		((JPanel) centerPanel).add(tradesWrapper, BorderLayout.CENTER);

        this.revalidate();
        this.repaint();
	}
	
    void hideDetails () {
    	getView().setDetailsShown(false); 
    }
	
    void updateToggles() {
        showMarketValueToggle.setChecked(config.isShowMarketValue());
        // The panel toggle may not exist, so it is only synced when present.
        if (this.panelToggle != null) {
            this.panelToggle.setChecked(config.isPanelShown());
        }
        showTradesToggle.setChecked(config.isShowTrades());
        getToolbar().refreshState();
        getView().getHeader().repaintHeader();
    }

    /**
     * Returns null rather than a list, meaning no menu items are supplied.
     */
    public List getMenuItems() {
        return null;
    }
    
    @Override
    protected OrdersPanel getOrdersPanel() {
    	// Both the orders panel and its toggle are delegated to the owning portfolio window.
    	return owner.getOrdersPanel();
    }
    
    @Override
    public void onToggleOrdersPanel() {    	
    	owner.onToggleOrdersPanel();
    }

    /**
     * Gives other classes in the package access to the private configuration.
     */
    static PortfolioConfig getConfig(PortfolioPanel panel) {
        return panel.config;
    }
	
}
