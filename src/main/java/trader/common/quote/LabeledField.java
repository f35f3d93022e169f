package trader.common.quote;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * A field of the contract entry with its label (a label key) above it.
 */
public class LabeledField extends JPanel {
	public LabeledField() {
	}

	public LabeledField(Object a0, Object a1) {
		super(new BorderLayout());
		add(new JLabel(a0 == null ? " " : Language.get((String) a0)), BorderLayout.NORTH);
		add((Component) a1, BorderLayout.CENTER);
	}
}
