/*
 * Swing action tied to one contract. When fired, it builds a hotkey selection scoped to the window
 * group containing the panel. It then hands the contract and that selection to the session's
 * hotkey manager.
 */
package jalrotor.postexpiry;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import jclient.ErrorCodes;
import pelbetec.selection.HotkeySelection;
import belvalio.WindowGroup;
import trader.action.ActionCallback;

class ContractAction
	extends ActionCallback
{
	final ErrorCodes contract;
	final PostExpiryPanel panel;
	
	ContractAction(PostExpiryPanel panel, String name, Icon icon, ErrorCodes con)
	{
		super(name, icon);
		this.panel = panel;
		contract = con;
	}

	@Override 
	public void actionPerformed(ActionEvent e) {
		HotkeySelection sel = new HotkeySelection(WindowGroup.forComponent(panel));
		PostExpiryPanel.getSession().getHotkeyManager().handle(contract, sel);
	}
}
