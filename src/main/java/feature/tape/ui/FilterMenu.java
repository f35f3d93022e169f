/*
 * Builds a menu with one item per filter action type from TapeActions, each item bound to the
 * controller's action for that type. A single listener is added to every action; through the
 * static updateFilterIconOf and updateEnabledStateOf hooks it can refresh the menu's title, icon
 * and enabled state, and destroy removes it again from each action.
 */
package feature.tape.ui;

import solleza.data.TapeFilterActionType;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import belvalio.chart.TapeFilterState;

import trader.action.ActionCallback;
import trader.common.IconRegistry;
import trader.common.tag.DateTimeTags;

import obtator.trader.common.ResultListener;

/**
 * This menu class contains the items that set the tape trade filter mode.
 */
public class FilterMenu extends JMenu implements ResultListener {
    private final TapeActions controller;
    /**
     * Keyed by filter type; destroy and updateEnabledState walk this map rather than the menu's
     * children.
     */
    private Map filterItems = new HashMap();

    private final PropertyChangeListener enabledListener = new FilterItemEnabledListener(this);

    public FilterMenu(TapeActions controller) {
        super(DateTimeTags.FILTER.getText());
        this.controller = controller;

        for (TapeFilterActionType filterType : TapeActions.FILTER_ACTION_TYPES) {
            addFilterItem(filterType);
        }

        updateFilterIcon();
        updateEnabledState();
    }

    private void addFilterItem(TapeFilterActionType filterType) {
        ActionCallback filterAction = controller.getFilterAction(filterType);
        JMenuItem filterItem = new JMenuItem(filterAction);

        filterItems.put(filterType, filterItem);
        // Copies the action's current enabled state so the item is correct before any change event
        // arrives.
        filterItem.setEnabled(filterAction.isEnabled());

        // subscribe to enabled property
        filterAction.addPropertyChangeListener(enabledListener);

        add(filterItem);
    }

    private void updateFilterIcon() {
        TapeFilterState filterState = controller.getFilterState();

        // Checked in this order, so when the state holds several types the first match wins; if it
        // holds none of the three, title and icon keep their previous values.
        if (filterState.contains(TapeFilterActionType.FILTER_ANY_LAST_SIZE)) {
            setIcon(null);
            setText(DateTimeTags.FILTER.getText());
        } else if (filterState
                .contains(TapeFilterActionType.FILTER_ONLY_BLOCKS)) {
            setIcon(IconRegistry.FILTER.getIcon());
            setText(DateTimeTags.FILTER.getTextWithSuffix(
                    " (" + DateTimeTags.ONLY_BLOCKS.getText() + ")"));
        } else if (filterState
                .contains(TapeFilterActionType.FILTER_EXCLUDE_BLOCKS)) {
            setIcon(IconRegistry.FILTER.getIcon());
            setText(DateTimeTags.FILTER.getTextWithSuffix(
                    " (" + DateTimeTags.EXCLUDE_BLOCKS.getText() + ")"));
        }
    }

    private void updateEnabledState() {
        // the menu is enabled if at least one filter action is enabled

        boolean enabled = false;
        // Stops at the first enabled action; with no items the loop never runs and the menu ends
        // up disabled.
        for (Object object : filterItems.values()) {
            enabled = ((JMenuItem) object)
                    .getAction()
                    .isEnabled();

            if (enabled) {
                break;
            }
        }

        setEnabled(enabled);
    }

    @Override
    public void destroy() {
        // Needs to run when the menu is discarded, since otherwise each action keeps a reference
        // to this menu through the shared listener.
        for (Iterator iter = filterItems.keySet()
                .iterator(); iter.hasNext(); ) {
            TapeFilterActionType filterType = (TapeFilterActionType) iter.next();

            Object item = filterItems.get(filterType);

            ((JMenuItem) item).getAction()
                    .removePropertyChangeListener(enabledListener);
        }
    }

    static void updateFilterIconOf(FilterMenu menu) {
        menu.updateFilterIcon();
    }

    static void updateEnabledStateOf(FilterMenu menu) {
        menu.updateEnabledState();
    }
}
