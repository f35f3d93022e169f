package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GoButtonListener implements ActionListener {
	private ContractSearchPanel panel;

	public GoButtonListener() {
	}

	public GoButtonListener(ContractSearchPanel a0) {
		panel = a0;
	}

	public void actionPerformed(ActionEvent a0) {
		if (panel != null)
			panel.onGo();
	}
}
