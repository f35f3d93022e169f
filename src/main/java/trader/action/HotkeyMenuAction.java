package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jclient.ClientApplication;

import jutils.Logger;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionListener;

/**
 * A menu item for a hotkey action, labelled with the action and its key; chosen, it performs the
 * action on the component of the current selection. It is enabled only while something is
 * selected.
 */
public class HotkeyMenuAction implements SelectionListener, ActionListener {
    private final HotkeyMgr hotkeyMgr;
    private final HotkeyAction action;
    private final JMenuItem menuItem;
    private Component source;

    public HotkeyMenuAction(HotkeyMgr hotkeyMgr, HotkeyAction action, String hotkeyString) {
        this.hotkeyMgr = hotkeyMgr;
        this.action = action;
        menuItem = new JMenuItem(action.getMenuText());
        if (hotkeyString != null && hotkeyString.length() > 0) {
            menuItem.setText(action.getMenuText() + "  (" + hotkeyString + ")");
        }
        menuItem.setEnabled(false);
        menuItem.addActionListener(this);
    }

    public JMenuItem getMenuItem() {
        return menuItem;
    }

    public void selectionChanged(Object[] selection, Component source) {
        this.source = source;
        menuItem.setEnabled(selection != null && selection.length > 0);
    }

    public void actionPerformed(ActionEvent e) {
        try {
            ClientApplication app = hotkeyMgr.getApplication() != null ? hotkeyMgr.getApplication() : ClientApplication.getInstance();
            action.perform(app, source);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }
}
