package veldaren.plaf.buttons;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Square button that moves a list in one navigation direction and shows it as an arrow.
 */
public class NavigationButton extends JButton {

    private NavigationDirection direction = NavigationDirection.FORWARD;
    private int arrowSize = 4;
    private int textOrientation = SwingConstants.NORTH;

    public NavigationButton(int size) {
        setPreferredSize(new java.awt.Dimension(size, size));
        setFocusable(false);
    }

    public NavigationDirection getDirection() {
        return direction;
    }

    public void setDirection(NavigationDirection direction) {
        this.direction = direction;
        repaint();
    }

    public int getArrowSize() {
        return arrowSize;
    }

    public void setArrowSize(int arrowSize) {
        this.arrowSize = arrowSize;
        repaint();
    }

    /** SwingConstants direction in which the text, if any, is drawn. */
    public void setTextOrientation(int orientation) {
        this.textOrientation = orientation;
        repaint();
    }

    public int getTextOrientation() {
        return textOrientation;
    }

    public boolean isCompact() {
        return false;
    }

    public boolean isVertical() {
        return false;
    }
}
