package trader.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import jalrotor.AccountSource;

import jutils.Logger;

import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

/**
 * A menu or button action that runs a hotkey action on the component it was started from; with an
 * account source it can run only while the source has an account.
 */
public class HotkeyAction extends BaseAction {

	private final AccountSource source;
	private final pelbetec.HotkeyAction action;

	public HotkeyAction(AccountSource source, pelbetec.HotkeyAction action, ColumnTag tag, ActionContext context) {
		super(tag, context);
		this.source = source;
		this.action = action;
	}

	public pelbetec.HotkeyAction getAction() {
		return action;
	}

	protected boolean canRun() {
		return source == null || source.getAccount() != null;
	}

	public void execute(ActionEvent e) {
		try {
			Object c = e == null ? null : e.getSource();
			action.perform(getClient(), c instanceof Component ? (Component) c : null);
		} catch (Exception ex) {
			Logger.log(ex);
		}
	}
}
