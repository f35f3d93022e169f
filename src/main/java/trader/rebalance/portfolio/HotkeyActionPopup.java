/*
 * Popup menu of hotkey actions that also forwards selections to registered listeners. Each added
 * hotkey supplies a menu item and is itself registered as a selection listener, in the same
 * SelectionListeners set as any external listeners added later.
 */
package trader.rebalance.portfolio;

import jclient.popup.BasePopup;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionListeners;
import pelbetec.selection.SelectionNotifier;

import trader.action.HotkeyMenuAction;

public class HotkeyActionPopup extends BasePopup implements SelectionNotifier {

	private final HotkeyMgr hotkeyMgr;
	private final SelectionListeners selectionHandler;

	public HotkeyActionPopup(HotkeyMgr hotkeyMgr) {
		this.hotkeyMgr = hotkeyMgr;

		selectionHandler = new SelectionListeners();
	}

	public void addHotkey(HotkeyAction action, String hotkeyString) {
		HotkeyMenuAction info = new HotkeyMenuAction(hotkeyMgr, action, hotkeyString);

		// The same HotkeyMenuAction both provides the visible item and receives selection
		// notifications.
		addItem(info.getMenuItem());

		selectionHandler.add(info);
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionHandler.add(listener);
	}
}
