package feature.company.fundamentals.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repaints the price summary when its chart has new prices.
 */
class ChartChangeListener implements ChangeListener {
    final PriceSummaryPanel owner;

    ChartChangeListener(PriceSummaryPanel owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        owner.repaint();
    }
}
