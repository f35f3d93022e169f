package trader.common.quote;

import javax.swing.JTextField;

/**
 * A text field of the contract entry.
 */
public class CompleteColumnsTask extends JTextField {
	public CompleteColumnsTask() {
	}

	public CompleteColumnsTask(int a0) {
		super(a0);
	}
}
