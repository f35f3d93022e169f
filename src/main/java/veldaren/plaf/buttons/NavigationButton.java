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

    /** The way the arrow points: the side the text is drawn on. */
    protected int getArrowDirection() {
        return textOrientation;
    }

    /** The arrow in the middle of the button, pointing up or down; an up/down UI draws its own. */
    protected void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);
        if (getUI() instanceof NavigationButtonUpDownUI) {
            return;
        }
        int up = getArrowDirection() == SwingConstants.NORTH ? -1 : 1;
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int s = Math.max(arrowSize, Math.min(getWidth(), getHeight()) / 4);
        g.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
        g.fillPolygon(new int[] { cx - s, cx + s, cx }, new int[] { cy - up * s / 2, cy - up * s / 2, cy + up * s / 2 }, 3);
        if (direction == NavigationDirection.TO_THE_TOP) {
            g.fillRect(cx - s, cy + up * s / 2 + (up > 0 ? 1 : -2), 2 * s + 1, 2);
        }
    }
}
