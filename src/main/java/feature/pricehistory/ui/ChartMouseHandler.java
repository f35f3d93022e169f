package feature.pricehistory.ui;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * The jump button's panel as its mouse listener reaches it: it keeps where the button was clicked.
 */
abstract class ChartMouseHandler extends JPanel {

    static Point handleMouseAt(ChartMouseHandler handler, Point point) {
        return JumpButtonPanel.setClickPoint((JumpButtonPanel) handler, point);
    }
}
