/*
 * Left-aligns each child added through add(Component), which must be a JComponent, so the dialog's
 * vertical BoxLayout stacks them flush left.
 */
package feature.customspread;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

class DialogPanel extends JPanel {
	DialogPanel( FormulaDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public Component add(Component component) {
		((JComponent)component).setAlignmentX( Component.LEFT_ALIGNMENT);
		return super.add( component);
	}
	
	final FormulaDialog dialog;
}
