/*
 * Adds toolbar buttons and selector menus to the lazily built action group, keeping each created
 * control in a list. Enabling, selection refresh and teardown can then reach every control.
 * createButton and createMenuItem start each control on the subclass's default item. refreshItemAt
 * updates icons and selection, and destroyControls releases the controls and empties both lists.
 */
package com.ib.chart.action;

import com.ib.chart.settings.gui.ToolSelectorMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;

import jtoolbar.ToolbarControl;

import veldaren.MnemonicMenu;

import trader.action.TradeRecord;
import trader.common.ActionContext;

import obtator.jutils.DebugFlags;

public abstract class ToolbarActionGroup extends ChartActionGroup {

    /**
     * Every control returned by createButton and every menu returned by createMenuItem is kept
     * here until destroyControls.
     */
    protected final List toolbarButtons;
    protected final List menuItems;

    protected abstract String getKey();

    protected abstract String getTitle();

    protected abstract int getDefaultIndex();

    public ToolbarActionGroup() {
        toolbarButtons = new ArrayList();
        menuItems = new ArrayList();
    }

    public MnemonicMenu createMenuItem() {
        boolean skip = ChartActions.skip;
        ToolSelectorMenu menuItem = new ToolSelectorMenu(getKey(), this, true);
        // A negative default is replaced with 0 so the item lookup below stays in range; for
        // example, -1 from an unmatched stop/target tag shows the first item.
        int defaultIndex = getDefaultIndex();
        if (!skip && defaultIndex < 0) {
            defaultIndex = 0;
        }
        menuItem.setSelectedIndex(defaultIndex);
        // getItems triggers the lazy build, so buildItems has run before the icon is read.
        menuItem.setIcon(((ChartToolAction) getItems().get(defaultIndex)).getSmallIcon());
        menuItem.setEnabled(isGroupEnabled());
        menuItems.add(menuItem);
        if (DebugFlags.active) {
            ChartActions.skip = !skip;
        }
        return menuItem;
    }

    public ToolbarControl createButton() {
        int defaultIndex = getDefaultIndex();
        if (!ChartActions.skip && defaultIndex < 0) {
            defaultIndex = 0;
        }
        // The button is built from the default item's context, and the subclass can choose the
        // kind of button through createButtonFor.
        ToolbarControl toggleToolButton = createButtonFor(((ChartToolAction) getItems().get(defaultIndex)).getContext());
        toggleToolButton.setEnabled(isGroupEnabled());
        toolbarButtons.add(toggleToolButton);
        return toggleToolButton;
    }

    /**
     * Default control is a toggle button; StopTargetActionGroup overrides this with a drop-down.
     */
    protected ToolbarControl createButtonFor(ActionContext shareableElement) {
        return TradeRecord.createToggleButton(shareableElement, getTitle(), this, true);
    }

    @Override
    public void setGroupEnabled(boolean flag) {
        boolean skip = ChartActions.skip;
        // Items are updated first, then every tracked toolbar button, then every tracked menu.
        super.setGroupEnabled(flag);
        Iterator iterator = toolbarButtons.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ((ToolbarControl) iterator.next()).setEnabled(flag);
                if (skip) {
                    break;
                }
                continue;
            }
            iterator = menuItems.iterator();
            break;
        }
        while (iterator.hasNext()) {
            ((ToolSelectorMenu) iterator.next()).setEnabled(flag);
            if (skip) {
                break;
            }
        }
    }

    /**
     * Normally a negative index returns at once, and updates happen only when itemIndex is below
     * the item count. For example, with three items, index 2 gives low 2 and high 3 and updates.
     * Index 3 gives low 3 and high 3 and does nothing.
     */
    public void refreshItemAt(int itemIndex) {
        boolean skip = ChartActions.skip;
        int low = 0;
        int high = itemIndex;
        if (!skip) {
            if (low > high) {
                return;
            }
            low = itemIndex;
            high = getItems().size();
        }
        if (low < high) {
            ChartToolAction toggleToolAction = (ChartToolAction) getItems().get(itemIndex);
            for (Object button : toolbarButtons) {
                ToolbarControl runtimeButton = (ToolbarControl) button;
                // The icon goes on the toolbar button when there is one, otherwise on the menu
                // button.
                AbstractButton abstractbutton = runtimeButton.getToolbarButton();
                if (abstractbutton == null) {
                    abstractbutton = runtimeButton.getMenuButton();
                }
                if (abstractbutton != null) {
                    abstractbutton.setIcon(toggleToolAction.getSmallIcon());
                }
                // the tool tip is only refreshed on the menu button of controls without a toolbar button
                if (runtimeButton.getToolbarButton() == null && runtimeButton.getMenuButton() != null) {
                    runtimeButton.getMenuButton().setToolTipText(toggleToolAction.getToolTip());
                }
            }
            for (Object item : menuItems) {
                ToolSelectorMenu menuItem = (ToolSelectorMenu) item;
                // Each menu moves its selection to the item and takes the same icon as the
                // buttons.
                menuItem.setSelectedIndex(itemIndex);
                menuItem.setIcon(toggleToolAction.getSmallIcon());
                if (skip) {
                    return;
                }
            }
        }
    }

    public void destroyControls() {
        boolean skip = ChartActions.skip;
        // Buttons are destroyed first, then menus are released.
        Iterator iterator = toolbarButtons.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ((ToolbarControl) iterator.next()).destroy();
                if (skip) {
                    break;
                }
                continue;
            }
            iterator = menuItems.iterator();
            break;
        }
        while (iterator.hasNext()) {
            ((ToolSelectorMenu) iterator.next()).release();
            if (skip) {
                return;
            }
        }
        // Emptying both lists stops later enable or refresh calls from touching released controls.
        menuItems.clear();
        toolbarButtons.clear();
    }
}
