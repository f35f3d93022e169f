/*
 * Shows a dialog modally and returns its option pane's value, or null when dismiss() closed it. In
 * A/D mode it only logs a warning and returns null without showing anything.
 */
package jutils;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import obtator.jutils.DialogUtil;
import obtator.jutils.RunMode;

/** A JOptionPane/JDialog pair shown modally that can be dismissed without a value */
public class DismissableDialog {
	private JDialog dialog;
	private JOptionPane pane;
	private boolean cancelled = false;
	
	public DismissableDialog(JDialog dialog, JOptionPane pane) {
		this.dialog = dialog;
		this.pane = pane;
	}

	public Object showModal() {				
		Contract2.checkState();
		if (RunMode.isAdMode()) {
			Contract2.warn("DismissableDialog.doModal() called in A/D mode");
			return null;
		}
		boolean isModal = true;
		DialogUtil.setModal(dialog, isModal);
		// While the dialog is modal, setVisible(true) blocks until it is hidden, whether by the
		// pane or by dismiss(); afterwards modality is switched back off and the dialog is
		// disposed.
		dialog.setVisible(true);
		DialogUtil.setModal(dialog, !isModal);
		dialog.dispose();
		Object value = pane.getValue();
		// After dismiss() sets cancelled, any value the pane held is thrown away.
		return cancelled ? null : value;
	}
		
	public void dismiss() {
		cancelled = true;		
		dialog.setVisible(false);
		dialog.remove(pane);
	}
}
