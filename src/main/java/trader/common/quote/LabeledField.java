package trader.common.quote;

import javax.swing.JPanel;

public class LabeledField extends JPanel {
	public LabeledField() {
	}

	public LabeledField(Object a0, Object a1) {
	}
}
