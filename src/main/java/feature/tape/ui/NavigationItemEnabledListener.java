package feature.tape.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenuItem;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * Keeps each navigation item enabled with its action and its arrow icon in step with the tape
 * direction the action carries.
 */
class NavigationItemEnabledListener implements PropertyChangeListener {
    final NavigationMenu menu;

    NavigationItemEnabledListener(NavigationMenu menu) {
        this.menu = menu;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Map items = NavigationMenu.getItemsOf(menu);
        for (Iterator iterator = items.keySet().iterator(); iterator.hasNext(); ) {
            NavigationDirection direction = (NavigationDirection) iterator.next();
            JMenuItem item = (JMenuItem) items.get(direction);
            if (item.getAction() != evt.getSource())
                continue;
            if ("enabled".equals(evt.getPropertyName()))
                item.setEnabled(item.getAction().isEnabled());
            else if (TapeActions.DIRECTION_KEY.equals(evt.getPropertyName()))
                NavigationMenu.updateItemIconOf(menu, direction);
        }
    }
}
