package com.ib.chart.settings.gui;

import java.util.List;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import ji18n.Language;

import trader.action.ActionGroup;

import veldaren.MnemonicMenu;

/**
 * A menu of an action group's items; with radio items the selected one is marked.
 */
public class ToolSelectorMenu extends MnemonicMenu {

    private ActionGroup group;
    private final boolean radio;
    private ButtonGroup buttons = new ButtonGroup();

    public ToolSelectorMenu(String key, ActionGroup group, boolean radio) {
        super(Language.translate(key));
        this.group = group;
        this.radio = radio;
        List items = group.getItems();
        for (int i = 0; i < items.size(); i++) {
            Action action = (Action) items.get(i);
            JMenuItem item = radio ? new JRadioButtonMenuItem(action) : new JMenuItem(action);
            if (radio) {
                buttons.add(item);
            }
            add(item);
        }
        refreshMnemonics();
    }

    /** Marks the item at that index; an index out of range leaves the marks as they are. */
    public void setSelectedIndex(int index) {
        if (!radio || index < 0 || index >= getItemCount()) {
            return;
        }
        getItem(index).setSelected(true);
    }

    public int getSelectedIndex() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public ActionGroup getGroup() {
        return group;
    }

    /** Lets go of the group's actions: the items are removed. */
    public void release() {
        for (int i = 0; i < getItemCount(); i++) {
            JMenuItem item = getItem(i);
            if (item != null) {
                item.setAction(null);
            }
        }
        removeAll();
        buttons = new ButtonGroup();
        group = null;
    }
}
