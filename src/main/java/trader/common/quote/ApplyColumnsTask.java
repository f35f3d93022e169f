package trader.common.quote;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The exchange field of the contract entry: each edit refreshes the primary exchange box.
 */
public class ApplyColumnsTask extends JTextField implements DocumentListener {
	private ContractSearchPanel panel;

	public ApplyColumnsTask() {
	}

	public ApplyColumnsTask(ContractSearchPanel a0, int a1) {
		super(a1);
		panel = a0;
		getDocument().addDocumentListener(this);
	}

	public void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void changedUpdate(DocumentEvent e) {
		if (panel != null)
			ContractSearchPanel.refreshPrimaryExchange(panel);
	}
}
