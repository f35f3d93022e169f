/*
 * Main view of a price history window. The detail panel fills the center. The north holds a box
 * containing the chart and the tape toolbar. The panel registers a navigation callback on its
 * context. Through NavigationEventForwarder, CONTRACT events make the chart show the navigation's
 * current state. removeListeners undoes that registration. refresh, resetView and applyFont pass
 * through to the detail panel.
 */
package feature.pricehistory;

import feature.pricehistory.ui.PriceHistoryDetailPanel;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.UiUtils;

import veldaren.chart.MessageView;
import veldaren.chart.MessageViewConfig;

import trader.common.Colors;

public class PriceHistoryPanel extends JPanel {
    public static final String WINDOW_TITLE = "Price History Window";
    private final PriceHistoryContext context;
    private final MessageView chart;
    private final PriceHistoryDetailPanel detailPanel;
    /**
     * Field initializers hand out this before the constructor body runs, so the listeners exist by
     * the time the constructor registers them and builds the chart.
     */
    private final NavigationCallback navigationListener = new NavigationEventForwarder(this);
    /**
     * Must be non-null before the chart is created in the constructor; because field initializers
     * run before the constructor body, it already is.
     */
    private MessageViewConfig chartListener = new ChartViewListener(this);

    public PriceHistoryContext getContext() {
        return this.context;
    }

    public PriceHistoryDetailPanel getDetailPanel() {
        return this.detailPanel;
    }

    public PriceHistoryPanel(PriceHistoryContext context) {
        this.context = context;
        this.detailPanel = new PriceHistoryDetailPanel(this.context);
        this.setLayout(new BorderLayout());
        this.add(this.detailPanel, "Center");
        UiUtils.applyBackground(this, Color.BLACK);
        // The toolbar component is owned by the context's tape and placed in this panel; the
        // 2-pixel bottom border spaces it from the detail panel below.
        JComponent borderPanel = this.context.getTape().getToolbar().getComponent();
        borderPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
        this.chart = new MessageView(this.chartListener);
        // The box holds the chart first and the toolbar second; it is made non-opaque so the black
        // background set above shows through.
        JPanel vertPane = Colors.createBoxPanelWith(3, new Component[]{this.chart, borderPanel});
        vertPane.setOpaque(false);
        this.add(vertPane, "North");
        // Stays registered until removeListeners is called with the same instance.
        this.context.getNavigation().addCallback(this.navigationListener);

    }

    public void removeListeners() {
        this.context.getNavigation().removeCallback(this.navigationListener);
    }

    /**
     * Only CONTRACT events update the chart, by pushing the navigation's current state into it;
     * every other type does nothing.
     */
    private void onNavigation(TapeNavigationEvent.EventType eventType) {
        switch(eventType) {
            case CONTRACT:
                this.chart.showState(this.context.getNavigation().getState());
            default:
        }
    }

    public void refresh() {
        this.detailPanel.updatePreferredSize();
    }

    public void resetView() {
        this.detailPanel.onHidden();
    }

    public void applyFont(Font font) {
        this.detailPanel.applyFont(font);
    }

    /**
     * Static bridge that lets the forwarder, a separate class, reach the private onNavigation
     * handler.
     */
    static void dispatchNavigation(PriceHistoryPanel panel, TapeNavigationEvent.EventType type) {
        panel.onNavigation(type);
    }
}
