/*
 * Swing action that moves the price history chart one step back through its actions object,
 * swapping to forward when the tape runs top to bottom.
 */
package feature.pricehistory.ui;

import feature.tape.TapeDirection;

import javax.swing.AbstractAction;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

class BackwardNavigationAction extends AbstractAction {
    final PriceHistoryChartPanel chart;
    BackwardNavigationAction(PriceHistoryChartPanel chart, String tag) {
        super(tag);
        this.chart = chart;
    }
    public void actionPerformed(java.awt.event.ActionEvent event) {
        boolean debug = PriceHistoryActions.debugMode;
        // Only events whose source is a Swing component are handled; any other source is logged as
        // unexpected.
        if (event.getSource() instanceof javax.swing.JComponent) {
            PriceHistoryActions actions = PriceHistoryChartPanel.getActions(chart);
            if (!debug) {
                // a top-to-bottom tape is navigated the other way round
                if (actions.getTapeDirection() == TapeDirection.TOP_TO_BOTTOM) {
                    PriceHistoryChartPanel.getActions(chart).navigate(NavigationDirection.FORWARD);
                    return;
                }
                actions = PriceHistoryChartPanel.getActions(chart);
            }
            // navigate itself ignores the request when the navigator cannot move backward.
            actions.navigate(NavigationDirection.BACKWARD);
            if (!debug) {
                return;
            }
        }
        Logger.logWarning("Unexpected source class:" + event.getSource());
    }
}
