/*
 * Builds a menu with To the top, Forward and Backward items bound to the controller's direction
 * actions. Item icons follow the tape direction, and one shared listener on each action lets
 * outside code refresh items through the static getItemsOf and updateItemIconOf hooks; destroy
 * detaches that listener again.
 */
package feature.tape.ui;

import feature.tape.TapeDirection;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import veldaren.plaf.buttons.NavigationDirection;

import trader.common.IconRegistry;
import trader.common.tag.DateTimeTags;

import obtator.trader.common.ResultListener;

/**
 * This menu class contains the tape navigation items.
 */
public class NavigationMenu extends JMenu implements ResultListener {
    private final TapeActions controller;

    /**
     * Holds exactly the three items built in the constructor, keyed by their direction.
     */
    private Map itemsByDirection = new HashMap();

    private final PropertyChangeListener listener = new NavigationItemEnabledListener(this);

    public NavigationMenu(TapeActions controller) {
        super(DateTimeTags.NAVIGATION.getText());

        this.controller = controller;

        JMenuItem itemToTop = new JMenuItem(this.controller
                .getDirectionAction(NavigationDirection.TO_THE_TOP));
        // Replaces the text the item took from its action with the tag text.
        itemToTop.setText(DateTimeTags.TO_THE_TOP.getText());
        itemsByDirection.put(NavigationDirection.TO_THE_TOP,
                itemToTop);

        JMenuItem itemForward = new JMenuItem(this.controller
                .getDirectionAction(NavigationDirection.FORWARD));
        itemForward.setText(DateTimeTags.FORWARD.getText());
        itemsByDirection.put(NavigationDirection.FORWARD,
                itemForward);

        JMenuItem itemBackward = new JMenuItem(this.controller
                .getDirectionAction(NavigationDirection.BACKWARD));
        itemBackward.setText(DateTimeTags.BACKWARD.getText());
        itemsByDirection.put(NavigationDirection.BACKWARD,
                itemBackward);

        // HashMap order is not defined, so only icon setup and listener registration follow it;
        // the visible order comes from the add calls below.
        for (Iterator iterator = itemsByDirection.keySet()
                .iterator(); iterator.hasNext(); ) {
            NavigationDirection direction = (NavigationDirection) iterator
                    .next();

            // set the icon of the menu item
            updateItemIcon(direction);

            // track the enabled property
            JMenuItem item = (JMenuItem) itemsByDirection.get(direction);
            // Seeds the item's enabled state from the action before the listener starts tracking
            // changes.
            item.setEnabled(item.getAction()
                    .isEnabled());
            item.getAction()
                    .addPropertyChangeListener(listener);
        }

        // add items
        add(itemToTop);
        add(itemForward);
        add(itemBackward);
    }

    private void updateItemIcon(NavigationDirection direction) {
        // Icons are mirrored for a bottom-to-top tape; for example FORWARD shows ARROW_DOWN when
        // the direction is BOTTOM_TO_TOP and ARROW_UP in any other direction.
        TapeDirection tapeDirection = controller.getDirection();

        JMenuItem item = (JMenuItem) itemsByDirection.get(direction);
        // A direction other than these three matches no case and changes no icon.
        switch (direction) {
            case TO_THE_TOP:
                item.setIcon(tapeDirection == TapeDirection.BOTTOM_TO_TOP
                        ? IconRegistry.TO_BOTTOM.getIcon()
                        : IconRegistry.TO_TOP.getIcon());
                break;
            case FORWARD:
                item.setIcon(tapeDirection == TapeDirection.BOTTOM_TO_TOP
                        ? IconRegistry.ARROW_DOWN.getIcon()
                        : IconRegistry.ARROW_UP.getIcon());
                break;
            case BACKWARD:
                item.setIcon(tapeDirection == TapeDirection.BOTTOM_TO_TOP
                        ? IconRegistry.ARROW_UP.getIcon()
                        : IconRegistry.ARROW_DOWN.getIcon());
                break;
        }
    }

    @Override
    public void destroy() {
        // Should run when the menu is discarded so the actions drop their references to this
        // menu's listener.
        Iterator iterator = itemsByDirection.keySet()
                .iterator();
        while (iterator.hasNext()) {
            NavigationDirection direction = (NavigationDirection) iterator
                    .next();
            ((JMenuItem) itemsByDirection.get(direction))
                    .getAction()
                    .removePropertyChangeListener(listener);
        }
    }

    static Map getItemsOf(NavigationMenu menu) {
        // Returns the live map, so callers see and can change the menu's own entries.
        return menu.itemsByDirection;
    }

    static void updateItemIconOf(NavigationMenu menu, NavigationDirection direction) {
        menu.updateItemIcon(direction);
    }
}
