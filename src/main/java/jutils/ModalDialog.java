package jutils;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import veldaren.BaseDialog;

/**
 * A modal dialog with OK and Cancel under its main component. OK (or confirm) closes it when
 * onOk accepts; wasConfirmed then tells so.
 */
public abstract class ModalDialog extends BaseDialog {

	private boolean confirmed;

	protected ModalDialog(Frame owner) {
		super(owner, true);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	protected ModalDialog(Dialog owner) {
		super(owner, true);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/** Whether the dialog's choice is accepted. */
	public abstract boolean onOk();

	public void setMainComponent(JComponent component) {
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> confirm());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(component, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	public void confirm() {
		if (onOk()) {
			confirmed = true;
			dispose();
		}
	}

	public boolean wasConfirmed() {
		return confirmed;
	}

	/** Centres the dialog over its owner (the screen without one). */
	public void placeOnScreen() {
		setLocationRelativeTo(getOwner());
	}
}
