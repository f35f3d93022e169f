package pelbetec;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import pelbetec.privatehk.SimulationController;

/**
 * The program's global keys, seen before the focused window's own: Ctrl+Alt+Shift+S opens the
 * simulation console on the component that has the focus (where the session allows simulation).
 */
public class HotkeyDispatcher implements KeyEventDispatcher {

	public static final HotkeyDispatcher INSTANCE = new HotkeyDispatcher();

	public static final KeyStroke SIMULATION_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_S,
			InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

	/** Runs the action for the target window; a failure is logged. */
	public static Object dispatch(HotkeyAction p0, HotkeyTarget p1) {
		try {
			p0.perform(HotkeyAction.currentClient(), p1 instanceof Component ? (Component) p1 : null);
		} catch (ActionException ex) {
			jutils.Logger.error(ex);
		}
		return p1;
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_PRESSED && KeyStroke.getKeyStrokeForEvent(e).equals(SIMULATION_KEY)) {
			Component focus = e.getComponent();
			SimulationController.getInstance().show(focus);
			e.consume();
			return true;
		}
		if (e.getID() == KeyEvent.KEY_PRESSED && dispatchToOwnWindow(e)) {
			e.consume();
			return true;
		}
		return false;
	}

	/**
	 * A window whose root pane dispatches its own hotkeys (a side window) runs the hotkey of its
	 * own handler that the key names.
	 */
	private static boolean dispatchToOwnWindow(KeyEvent e) {
		java.awt.Window window = e.getComponent() instanceof java.awt.Window ? (java.awt.Window) e.getComponent()
				: javax.swing.SwingUtilities.getWindowAncestor(e.getComponent());
		if (!(window instanceof HotkeyRegistryOwner) || !(window instanceof javax.swing.RootPaneContainer)
				|| !Boolean.TRUE.equals(((javax.swing.RootPaneContainer) window).getRootPane().getClientProperty(trader.common.hotkey.HotkeyHandler.ROOT_PANE_KEY)))
			return false;
		trader.common.hotkey.HotkeyHandler handler = ((HotkeyRegistryOwner) window).getHotkeyRegistry();
		HotkeyMgr mgr = handler == null ? null : handler.getHotkeyMgr();
		Hotkey hotkey = mgr == null ? null : mgr.find(e.getKeyCode(), e.getModifiersEx());
		if (hotkey == null)
			return false;
		try {
			hotkey.getAction().perform(handler.getContext(), e.getComponent());
		} catch (Exception ex) {
			jutils.Logger.error(ex);
		}
		return true;
	}

	/** The component when it is a hotkey target, else the nearest one that holds it. */
	public static HotkeyTarget targetFor(Object p0) {
		for (Component c = p0 instanceof Component ? (Component) p0 : null; c != null; c = c.getParent())
			if (c instanceof HotkeyTarget)
				return (HotkeyTarget) c;
		return null;
	}

	public static class table {
	}
}
