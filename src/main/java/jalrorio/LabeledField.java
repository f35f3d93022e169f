/*
 * Stacks a label above a control in a two-row, one-column grid, where the vertical gap of -1 pulls
 * the two together; also keeps the editor.
 */
package jalrorio;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class LabeledField extends JPanel {
	final LegEditor editor;
	LabeledField(LegEditor editor, JLabel lb, JComponent combo) {
		super();
		this.editor = editor;
		setLayout(new GridLayout(2, 1, 1, -1));
		add(lb);
		add(combo);
	}

}
