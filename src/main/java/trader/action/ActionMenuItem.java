package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jclient.ClientApplication;

import pelbetec.HotkeyAction;

import jutils.Logger;

/**
 * A menu item that runs a hotkey action, named by the action.
 */
@SuppressWarnings("serial")
public class ActionMenuItem extends JMenuItem implements ActionListener {

	private final Object context;
	private final HotkeyAction action;

	public ActionMenuItem(Object context, HotkeyAction action) {
		super(action.getMenuText());
		this.context = context;
		this.action = action;
		addActionListener(this);
	}

	public HotkeyAction getHotkeyAction() {
		return action;
	}

	public Object getContext() {
		return context;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			action.perform(ClientApplication.getInstance(), this);
		} catch (Exception ex) {
			Logger.error(ex);
		}
	}
}
