/*
 * Shows the host PopupButton's popup menu at its anchor component when the button fires.
 */
package feature.tape.search;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class ShowPopupActionListener implements ActionListener {
    final PopupButton host;

    ShowPopupActionListener(PopupButton host) {
        this.host = host;
    }

    public void actionPerformed(ActionEvent event) {
        JPopupMenu menu = PopupButton.getPopupMenu(this.host);
        Point location = PopupButton.getPopupLocation(this.host);

        if (!TapeFilterBar.flag) {
            // With no location from the host, the menu opens at the anchor's right edge, halfway
            // down; an 80x24 anchor gives the point (80, 12).
            if (location == null) {
                location = new Point(PopupButton.getAnchor(this.host).getWidth(), PopupButton.getAnchor(this.host).getHeight() / 2);
            }

            menu.show(PopupButton.getAnchor(this.host), location.x, location.y);
        }
    }
}
