/*
 * Opens the jump panel's popup menu at the last recorded click point. If no click has been
 * recorded, the menu opens at the button's right edge, halfway down.
 */
package feature.pricehistory.ui;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

class PopupMenuActionListener implements ActionListener {
	final JumpButtonPanel owner;
    PopupMenuActionListener(final JumpButtonPanel owner) {
    	this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        JPopupMenu menu = JumpButtonPanel.popupMenuOf(owner);
        Point pt = JumpButtonPanel.clickPointOf(owner);
        if (pt == null) {
            // For a 14-by-59 button, the fallback point is (14, 29).
            pt = new Point(JumpButtonPanel.jumpButtonOf(owner).getWidth(),
                           JumpButtonPanel.jumpButtonOf(owner).getHeight() / 2);
        }
        menu.show(JumpButtonPanel.jumpButtonOf(owner), pt.x, pt.y);
    }
}
