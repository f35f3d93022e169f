/*
 * Hotkey action for customer monitoring in financial-data mode. perform finds the hotkey handler
 * for the focused component and passes it, with the shared filter and handler, to that component's
 * SelectionDispatcher. isEnabled and isVisible apply the same filter, so the action is enabled
 * exactly when it is visible. getUser exposes the application to the package's hotkey handler.
 */
package scanner.monitor;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionDispatcher;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMatcher;

import jutils.Logger;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

public class CustomerMonitorPrompt extends HotkeyAction implements SelectionAware {

	public static final ColumnTag TAG = DateTimeTags.CUSTOMER_MONITOR;
	public static final ActionDescriptor ACTION = new ActionDescriptor(CustomerMonitorPrompt.class, TAG);

	@Override
	public String getDescription() {
		return TAG.getText();
	}

	/**
	 * One filter and one handler serve every prompt; neither class keeps any fields.
	 */
	private static final SelectionFilter SELECTION_FILTER = new CustomerMonitorFilter();
	private static final SelectionHandler SELECTION_HANDLER = new CustomerMonitorHotkeyHandler();

	public CustomerMonitorPrompt() {
		super(TAG, TAG, ApplicationMode.FINANCIAL_DATA);
	}

	@Override
	public void perform(ClientApplication loginContext, Component focus) throws ActionException {
		int mode = MonitorHelper.mode;
		HotkeyHandler hotkeyHandler = findHandler(focus);
		if (mode == 0)
		{
			if (hotkeyHandler != null) {
				SelectionDispatcher.forComponent(focus).dispatch(hotkeyHandler, SELECTION_FILTER, SELECTION_HANDLER);
				return;
			}
		}
		// When no handler is found, the action only logs a warning and does not throw.
		Logger.warn("can't find hotkey handler for [" + focus + "]");
	}


	public boolean isEnabled(SelectionContext focus) {
		return SelectionMatcher.matches(focus.getSelection(), SELECTION_FILTER);
	}

	public boolean isVisible(SelectionContext focus) {
		return SelectionMatcher.matches(focus.getSelection(), SELECTION_FILTER);
	}

	/**
	 * @return the application in which this action is performed
	 */
	static ClientApplication getUser() {
		// This is static, so CustomerMonitorHotkeyHandler can reach the FIX service without a
		// reference to the prompt.
		return getApplication();
	}
}
