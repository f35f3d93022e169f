/*
 * OK button: marks the dialog confirmed, applies the selection and closes it. Second button: runs
 * its handler, then closes. Any other source just closes the dialog.
 */
package feature.tape.columns;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TapeDialogActionListener implements ActionListener {
	
	final ColumnsDialog dialog;
	
	TapeDialogActionListener(ColumnsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ColumnsDialog.okButtonOf(dialog)) {
			ColumnsDialog.setConfirmed(dialog, true);
			ColumnsDialog.applySelection(dialog);
			dialog.dispose();
			// Returns early so the dialog is not disposed a second time by the line at the end.
			return;
		} 
		if (e.getSource() == ColumnsDialog.secondButtonOf(dialog)) {
			ColumnsDialog.onSecondButton(dialog);
		} 
		dialog.dispose();
	}
}
