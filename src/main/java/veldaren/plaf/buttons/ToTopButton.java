package veldaren.plaf.buttons;

import javax.swing.SwingConstants;

/**
 * Button that jumps to the first row; its arrow points up or down depending on which end of the
 * list is the top.
 */
public class ToTopButton extends DirectionButton {

    private int arrowDirection = SwingConstants.NORTH;

    public ToTopButton(int size) {
        super(size);
        setDirection(NavigationDirection.TO_THE_TOP);
    }

    /** SwingConstants.NORTH or SwingConstants.SOUTH. */
    public void setArrowDirection(int direction) {
        this.arrowDirection = direction;
        repaint();
    }

    public int getArrowDirection() {
        return arrowDirection;
    }
}
