package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TypeSelectListener implements ActionListener {
	private ContractSearchPanel panel;

	public TypeSelectListener() {
	}

	public TypeSelectListener(ContractSearchPanel a0) {
		panel = a0;
	}

	public void actionPerformed(ActionEvent a0) {
		if (panel != null)
			panel.onSecTypeChanged();
	}
}
