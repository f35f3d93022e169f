/*
 * Swing action that moves the price history chart to the top through its actions object, whatever
 * the tape direction.
 */
package feature.pricehistory.ui;

import javax.swing.AbstractAction;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

class ScrollToTopAction extends AbstractAction {
    final PriceHistoryChartPanel chart;
    ScrollToTopAction(PriceHistoryChartPanel chart, String tag) {
        super(tag);
        this.chart = chart;
    }
    public void actionPerformed(java.awt.event.ActionEvent event) {
        // Only events whose source is a Swing component are handled; any other source is logged as
        // unexpected.
        if (event.getSource() instanceof javax.swing.JComponent) {
            PriceHistoryChartPanel.getActions(chart).navigate(NavigationDirection.TO_THE_TOP);
            if (!PriceHistoryActions.debugMode) {
                return;
            }
        }
        Logger.logWarning("Unexpected source class:" + event.getSource());
    }
}
