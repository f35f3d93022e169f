package veldaren.plaf.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import veldaren.plaf.JtsRoundedButtonUI;

/**
 * Rounded look of navigation buttons with an up or down arrow: forward points up, backward down,
 * and the to-the-top button points where its arrow direction says, under a bar.
 */
public class NavigationButtonUpDownUI extends JtsRoundedButtonUI {

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        if (!(c instanceof NavigationButton)) {
            return;
        }
        NavigationButton button = (NavigationButton) c;
        boolean up;
        boolean bar = false;
        if (button instanceof ToTopButton) {
            up = ((ToTopButton) button).getArrowDirection() != SwingConstants.SOUTH;
            bar = true;
        } else {
            up = button.getDirection() != NavigationDirection.BACKWARD;
        }
        int s = Math.max(2, button.getArrowSize());
        int cx = c.getWidth() / 2;
        int cy = c.getHeight() / 2;
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(getTextColor((AbstractButton) c));
            Polygon arrow = new Polygon();
            if (up) {
                arrow.addPoint(cx - s, cy + s / 2);
                arrow.addPoint(cx + s, cy + s / 2);
                arrow.addPoint(cx, cy - s / 2 - 1);
            } else {
                arrow.addPoint(cx - s, cy - s / 2);
                arrow.addPoint(cx + s, cy - s / 2);
                arrow.addPoint(cx, cy + s / 2 + 1);
            }
            g2.fillPolygon(arrow);
            if (bar) {
                int y = up ? cy - s / 2 - 3 : cy + s / 2 + 2;
                g2.fillRect(cx - s, y, 2 * s + 1, 1);
            }
        } finally {
            g2.dispose();
        }
    }
}
