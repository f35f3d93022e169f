package jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarToggle;

import trader.common.Icons;
import trader.tab.TradingTab;

/**
 * The content of a trading tab: a toolbar over the tab's view. The toolbar is filled from
 * getToolbarItems when the content is first shown, so subclasses can build their items in field
 * initializers.
 */
public class TabContent extends javax.swing.JPanel {

    private final TradingTab tab;
    private final JtsToolbar toolbar = new JtsToolbar();
    private final ToolbarToggle configToggle;
    /** The toggle of the details panel; a subclass that has one sets it. */
    protected ToolbarToggle panelToggle;
    private boolean toolbarFilled;

    public TabContent(TradingTab tab) {
        super(new BorderLayout());
        this.tab = tab;
        toolbar.setFloatable(false);
        toolbar.setName("tabToolbar");
        configToggle = new ToolbarToggle(new ConfigureAction(this), Icons.CONFIGURE, "Configure");
        add(toolbar, BorderLayout.NORTH);
    }

    @Override
    public void addNotify() {
        if (!toolbarFilled) {
            toolbarFilled = true;
            for (Iterator it = getToolbarItems().iterator(); it.hasNext();) {
                toolbar.add((Component) it.next());
            }
        }
        super.addNotify();
    }

    public TradingTab getTab() {
        return tab;
    }

    public TabView getView() {
        return tab.getView();
    }

    public ClientApplication getContext() {
        return ClientApplication.getInstance();
    }

    public JtsToolbar getToolbar() {
        return toolbar;
    }

    public List getToolbarItems() {
        List items = new ArrayList();
        ToolbarToggle config = getConfigToggle();
        if (config != null) {
            items.add(config);
        }
        return items;
    }

    protected ToolbarToggle getConfigToggle() {
        return configToggle;
    }

    public List getMenuItems() {
        return new ArrayList();
    }

    public Component getTableComponent() {
        return getView().getTableComponent();
    }

    public void setPanelHidden(boolean hidden) {
        getView().setDetailsShown(!hidden);
    }

    public Configurator getConfigurator() {
        return new Configurator(getContext());
    }

    /** The configure button: configures the view. */
    protected void onRapidConfiguration() {
        getConfigurator().configure(getView());
    }

    /** The orders panel beside the tab; a plain tab has none. */
    protected portfolio.OrdersPanel getOrdersPanel() {
        return null;
    }

    /** Shows or hides the orders panel; a plain tab has none to toggle. */
    public void onToggleOrdersPanel() {
    }

    static class ConfigureAction extends AbstractAction {
        private final TabContent owner;

        ConfigureAction(TabContent owner) {
            super(ji18n.Language.get("Configure"));
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            owner.onRapidConfiguration();
            owner.configToggle.refreshState();
        }
    }

    /** Opens the configuration of a tab's view or portfolio. */
    public static class Configurator {
        private final ClientApplication app;

        Configurator(ClientApplication app) {
            this.app = app;
        }

        public void configure(Object target) {
            feature.configure.data_holders.GlobalConfigDialog.open(app);
        }
    }
}
