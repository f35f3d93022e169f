package trader.common.buttons;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ClientApplication;

import jutils.Logger;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;

import trader.common.ButtonInfo;
import trader.common.tag.ColumnTag;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

/**
 * The button row of a window, made from the buttons its configuration lists: a click runs the
 * button's action on the window.
 */
public class ButtonBar implements ButtonPanel {

	private final TraderConfig config;
	private final ButtonsMgr mgr;
	private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
	private final Map<Class, List<JButton>> buttons = new HashMap<Class, List<JButton>>();
	private Selection selection;

	public ButtonBar(TraderConfig config, ButtonsMgr mgr) {
		this.config = config;
		this.mgr = mgr;
		rebuild();
	}

	public JComponent getComponent() {
		return panel;
	}

	protected ButtonInfo createButton(ColumnTag tag) {
		return new ButtonInfo(tag, new JButton(tag == null ? "" : tag.getText()));
	}

	public void rebuild() {
		panel.removeAll();
		buttons.clear();
		if (mgr != null) {
			for (Iterator<ConfigurableButton> it = mgr.getButtons().iterator(); it.hasNext();) {
				final ConfigurableButton cb = it.next();
				final HotkeyAction action = cb.getAction();
				ColumnTag tag = cb.getPresentation() == null ? null : cb.getPresentation().getLabelTag();
				ButtonInfo info = createButton(tag);
				JButton button = info.getButton();
				if (cb.getPresentation() != null) {
					button.setBackground(cb.getPresentation().getBackground());
					button.setForeground(cb.getPresentation().getForeground());
				}
				if (cb.getLabel() != null && cb.getLabel().getText() != null && cb.getLabel().getText().length() > 0) {
					button.setText(cb.getLabel().getText());
				}
				if (action != null) {
					button.addActionListener(new ButtonRun(this, action));
					buttons.computeIfAbsent(action.getClass(), k -> new ArrayList<JButton>()).add(button);
				}
				panel.add(button);
			}
		}
		panel.revalidate();
		panel.repaint();
	}

	public void setButtonEnabled(Class actionClass, boolean enabled) {
		for (JButton button : buttons.getOrDefault(actionClass, Collections.<JButton>emptyList())) {
			button.setEnabled(enabled);
		}
	}

	public void setButtonText(Class actionClass, String text) {
		for (JButton button : buttons.getOrDefault(actionClass, Collections.<JButton>emptyList())) {
			button.setText(text);
		}
	}

	public void setSelection(Selection selection) {
		this.selection = selection;
	}

	/** The component the actions run on: the selection's, else the row itself. */
	Component target() {
		return selection != null && selection.getComponent() != null ? selection.getComponent() : panel;
	}

	/** The hotkey handler of the bar's window, which the buttons' actions run through; none by default. */
	protected trader.common.hotkey.HotkeyHandler getHotkeyHandler() {
		return null;
	}

	public void destroy() {
		panel.removeAll();
		buttons.clear();
	}

	private static class ButtonRun implements ActionListener {
		private final ButtonBar bar;
		private final HotkeyAction action;

		ButtonRun(ButtonBar bar, HotkeyAction action) {
			this.bar = bar;
			this.action = action;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				trader.common.hotkey.HotkeyHandler handler = bar.getHotkeyHandler();
				if (handler != null) {
					action.perform(handler, new pelbetec.selection.SelectionRecord[0]);
					return;
				}
				action.perform(ClientApplication.getInstance(), bar.target());
			} catch (Exception ex) {
				Logger.log(ex);
			}
		}
	}
}
