package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import trader.common.ActionContext;

/**
 * A tool action of a toolbar group: its text, the icon of its context, and what it does.
 */
public abstract class BaseToolAction extends ActionCallback implements ToolAction {

	protected BaseToolAction(String text, ActionContext context) {
		super(text, context);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		onAction(e);
	}

	public abstract void onAction(ActionEvent e);

	public ActionContext getContext() {
		return getActionContext();
	}

	public Icon getSmallIcon() {
		return (Icon) getValue(SMALL_ICON);
	}

	public String getToolTip() {
		return getText();
	}

	/**
	 * A toolbar button shows only the icon, with the text as its tool tip; otherwise a menu item
	 * with both.
	 */
	public JComponent createToolbarComponent(boolean toolbar) {
		if (!toolbar) {
			return new JMenuItem(this);
		}
		AbstractButton button = new JButton(this);
		if (getSmallIcon() != null) {
			button.setHideActionText(true);
		}
		button.setToolTipText(getToolTip());
		button.setFocusable(false);
		return button;
	}
}
