package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jclient.ClientApplication;

import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

/**
 * An action named by a label. A subclass gives what it does by overriding one of perform,
 * performAction, onAction, doAction or execute.
 */
public abstract class BaseAction extends ActionCallback {

	private final boolean m_small;

	protected BaseAction(String text) {
		super(text);
		m_small = false;
	}

	protected BaseAction(ColumnTag tag) {
		super(tag.text());
		m_small = false;
	}

	protected BaseAction(ColumnTag tag, boolean enabled) {
		super(tag.text());
		m_small = false;
		setEnabled(enabled);
	}

	protected BaseAction(ColumnTag tag, ActionContext context) {
		super(tag.text(), context);
		m_small = false;
	}

	/** A small action shows only its icon on a button, and its text as the tooltip. */
	protected BaseAction(ColumnTag tag, boolean small, ActionContext context) {
		super(tag.text(), context);
		m_small = small;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		perform(e);
	}

	public void perform(ActionEvent e) {
		performAction(e);
	}

	public void performAction(ActionEvent e) {
		onAction(e);
	}

	public void onAction(ActionEvent e) {
		doAction(e);
	}

	public void doAction(ActionEvent e) {
		execute(e);
	}

	public void execute(ActionEvent e) {
	}

	/** Enables the action when it can run now. */
	public void updateState() {
		setEnabled(canRun());
	}

	protected boolean canRun() {
		return true;
	}

	protected ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	/** The application the action runs in. */
	protected ClientApplication getContext() {
		return getClient();
	}

	@Override
	public JButton createButton() {
		JButton button = super.createButton();
		if (m_small && getActionContext() != null) {
			button.setToolTipText(getText());
			button.setHideActionText(true);
		}
		return button;
	}
}
