/*
 * Keeps the navigation menu's icons in step with its actions: when an action fires a "DIRECTION"
 * property change, this listener finds the menu item bound to that action and asks the menu to
 * redraw that item's icon.
 */
package feature.pricehistory.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.JMenuItem;

import veldaren.plaf.buttons.NavigationDirection;

class DirectionChangeListener implements PropertyChangeListener {
	final NavigationDirectionMenu menu;
	
	DirectionChangeListener(final NavigationDirectionMenu menu) {
		this.menu = menu;
	}
	
    public void propertyChange(PropertyChangeEvent evt) {
        if ("DIRECTION".equals(evt.getPropertyName())) {
            Object action = evt.getSource();
            
            // Items are matched by identity with the event source, and the first match wins.
            for (NavigationDirection dir : (Set<NavigationDirection>) NavigationDirectionMenu.getMenuItems(this.menu).keySet()) {
                if (((JMenuItem) NavigationDirectionMenu.getMenuItems(this.menu).get(dir)).getAction() == action) {
                    NavigationDirectionMenu.updateIconFor(this.menu, dir);
                    break;
                }
            }
        }
	}
}
