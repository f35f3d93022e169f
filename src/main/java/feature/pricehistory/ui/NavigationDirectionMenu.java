/*
 * Builds the Navigate menu with to-top, forward and backward items, each bound to the navigator's
 * action for that direction. Each item's icon depends on the tape direction: for a bottom-to-top
 * tape, up and down are swapped and to-top shows the bottom icon. The shared
 * DirectionChangeListener is attached to all three actions, so a direction change refreshes the
 * matching item's icon. destroy detaches it again.
 */
package feature.pricehistory.ui;

import feature.tape.TapeDirection;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import veldaren.plaf.buttons.NavigationDirection;

import trader.common.IconType;
import trader.common.tag.Tag;

import obtator.trader.common.FocusAware;

public class NavigationDirectionMenu extends JMenu implements FocusAware {
    private final PriceHistoryActions navigationModel;
    /**
     * Maps each navigation direction to its menu item. DirectionChangeListener reads this map
     * through getMenuItems.
     */
    private Map menuItems = new HashMap();
    private final PropertyChangeListener directionListener = new DirectionChangeListener(this);

    public NavigationDirectionMenu(final PriceHistoryActions model) {
        super(Tag.DEF_NAVIGATE_MENU.getText());

        navigationModel = model;

        JMenuItem toTopItem = new JMenuItem(navigationModel.getDirectionAction(
                                            NavigationDirection.TO_THE_TOP));
        toTopItem.setText(Tag.DEF_TO_TOP_ITEM.getText());
        menuItems.put(NavigationDirection.TO_THE_TOP, toTopItem);

        JMenuItem forwardItem = new JMenuItem(
                                    navigationModel.getDirectionAction(NavigationDirection.FORWARD));
        forwardItem.setText(Tag.DEF_FORWARD_ITEM.getText());
        menuItems.put(NavigationDirection.FORWARD, forwardItem);

        JMenuItem backwardItem = new JMenuItem(
                                     navigationModel.getDirectionAction(NavigationDirection.BACKWARD));
        backwardItem.setText(Tag.DEF_BACKWARD_ITEM.getText());
        menuItems.put(NavigationDirection.BACKWARD, backwardItem);

        // HashMap order is unspecified, but that does not matter here, because the visible order
        // comes from the explicit add calls below.
        for (NavigationDirection dir : (Set<NavigationDirection>) menuItems.keySet()) {
            updateIcon(dir);
            JMenuItem menuItem = (JMenuItem) menuItems.get(dir);
            // Each item starts with the enabled state of its action.
            menuItem.setEnabled(menuItem.getAction().isEnabled());
            menuItem.getAction().addPropertyChangeListener(directionListener);
        }

        add(toTopItem);
        add(forwardItem);
        add(backwardItem);
    }

    /**
     * Each call reads the tape direction again, so the same item can show different icons over
     * time. For example, FORWARD shows the down icon for a bottom-to-top tape and the up icon
     * otherwise.
     */
    private void updateIcon(NavigationDirection direction) {
        TapeDirection td = navigationModel.getDirection();
        JMenuItem item = (JMenuItem) menuItems.get(direction);

        switch (direction) {
        case TO_THE_TOP:
            item.setIcon(td == TapeDirection.BOTTOM_TO_TOP
                         ? IconType.NAVIGATE_BOTTOM.getIcon()
                         : IconType.NAVIGATE_TOP.getIcon());
            break;
        case FORWARD:
            item.setIcon(td == TapeDirection.BOTTOM_TO_TOP
                         ? IconType.NAVIGATE_DOWN.getIcon()
                         : IconType.NAVIGATE_UP.getIcon());
            break;
        case BACKWARD:
            item.setIcon(td == TapeDirection.BOTTOM_TO_TOP
                         ? IconType.NAVIGATE_UP.getIcon()
                         : IconType.NAVIGATE_DOWN.getIcon());
        }
    }

    /**
     * Detaches the listener from every action so that the actions stop calling back into this
     * menu.
     */
    public void destroy() {
        for (NavigationDirection dir : (Set<NavigationDirection>) menuItems.keySet()) {
            ((JMenuItem) menuItems.get(dir)).getAction().
            removePropertyChangeListener(directionListener);
        }
    }

    static Map getMenuItems(NavigationDirectionMenu menu) {
        return menu.menuItems;
    }

    static void updateIconFor(NavigationDirectionMenu menu, NavigationDirection direction) {
        menu.updateIcon(direction);
    }
}
