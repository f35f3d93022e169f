package trader.common.hotkey;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import jclient.ClientApplication;

import jutils.Logger;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

/**
 * Binds the hotkeys of a manager to a component: a hotkey pressed while the component has the
 * focus runs its action on the component.
 */
public class HotkeyBinder implements obtator.trader.common.HotkeyHandler {

	private final JComponent component;
	private final List<KeyStroke> bound = new ArrayList<KeyStroke>();

	public HotkeyBinder(HotkeyMgr mgr, JComponent component) {
		this.component = component;
		InputMap input = component.getInputMap(JComponent.WHEN_FOCUSED);
		for (Iterator<Hotkey> it = mgr.getHotkeys().iterator(); it.hasNext();) {
			final Hotkey hotkey = it.next();
			KeyStroke stroke = hotkey.getKeyStroke();
			if (stroke == null || hotkey.getAction() == null) {
				continue;
			}
			Object key = "hotkey." + stroke;
			input.put(stroke, key);
			component.getActionMap().put(key, new HotkeyRun(hotkey, component));
			bound.add(stroke);
		}
	}

	public void destroy() {
		InputMap input = component.getInputMap(JComponent.WHEN_FOCUSED);
		for (KeyStroke stroke : bound) {
			Object key = input.get(stroke);
			input.remove(stroke);
			if (key != null) {
				component.getActionMap().remove(key);
			}
		}
		bound.clear();
	}

	private static class HotkeyRun extends AbstractAction {
		private final Hotkey hotkey;
		private final JComponent component;

		HotkeyRun(Hotkey hotkey, JComponent component) {
			this.hotkey = hotkey;
			this.component = component;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				hotkey.getAction().perform(ClientApplication.getInstance(), component);
			} catch (Exception ex) {
				Logger.log(ex);
			}
		}
	}
}
