package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

import trader.common.ActionContext;

/**
 * An action of a button, menu item or hotkey: its text, its icon and what it does.
 */
public abstract class ActionCallback extends AbstractAction {

	private ActionContext m_context;

	protected ActionCallback(String text) {
		super(text);
	}

	protected ActionCallback(String text, Icon icon) {
		super(text, icon);
	}

	protected ActionCallback(String text, ActionContext context) {
		super(text, context == null ? null : context.getIcon());
		m_context = context;
	}

	@Override
	public abstract void actionPerformed(ActionEvent e);

	public ActionContext getActionContext() {
		return m_context;
	}

	public String getText() {
		return (String) getValue(NAME);
	}

	public void setText(String text) {
		putValue(NAME, text);
	}

	public void setIcon(Icon icon) {
		putValue(SMALL_ICON, icon);
	}

	public JButton createButton() {
		return new JButton(this);
	}

	public JMenuItem createMenuItem() {
		return new JMenuItem(this);
	}
}
