package feature.tape.search;

import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A button that opens its menu when pressed: at the given location, or beside itself.
 */
public class PopupButton extends JButton {
    private final JPopupMenu popupMenu;
    private Point popupLocation;

    public PopupButton(String text, JPopupMenu popupMenu) {
        super(text);
        this.popupMenu = popupMenu;
        addActionListener(new ShowPopupActionListener(this));
    }

    public void setPopupLocation(Point location) {
        this.popupLocation = location;
    }

    static JPopupMenu getPopupMenu(PopupButton button) {
        return button.popupMenu;
    }

    static Point getPopupLocation(PopupButton button) {
        return button.popupLocation;
    }

    static JComponent getAnchor(PopupButton button) {
        return button;
    }
}
