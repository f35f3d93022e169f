package jtoolbar;

import javax.swing.Action;
import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

/**
 * An action that a toolbar can show as a component of its own.
 */
public interface ToolbarItem extends Action {

    JComponent createComponent(HotkeyMgr hotkeyMgr, boolean isButton);
}
