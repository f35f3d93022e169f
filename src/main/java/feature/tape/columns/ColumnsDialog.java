package feature.tape.columns;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.Message;

import trader.common.tag.DateTimeTags;

/**
 * A modal prompt of the tape window: its message's text, what a subclass asks, OK and a second
 * button. OK confirms and applies the choice; the second button or closing leaves it unconfirmed.
 */
public class ColumnsDialog extends JDialog {
	private final Message message;
	private final JButton okButton = new JButton(DateTimeTags.OK.getText());
	private final JButton secondButton = new JButton(DateTimeTags.CANCEL.getText());
	private final JPanel body = new JPanel(new BorderLayout(0, 6));
	private boolean confirmed;

	public ColumnsDialog(Frame owner, Message message, String text) {
		super(owner, true);
		this.message = message;
		init(text);
	}

	public ColumnsDialog(Dialog owner, Message message, String text) {
		super(owner, true);
		this.message = message;
		init(text);
	}

	private void init(String text) {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		body.setBorder(BorderFactory.createEmptyBorder(10, 10, 6, 10));
		body.add(new JLabel(text), BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(secondButton);
		TapeDialogActionListener listener = new TapeDialogActionListener(this);
		okButton.addActionListener(listener);
		secondButton.addActionListener(listener);
		getContentPane().add(body, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
	}

	/** Where a subclass puts what it asks, below the text. */
	protected JPanel getBody() {
		return body;
	}

	public Message getMessage() {
		return message;
	}

	public JButton getOkButton() {
		return okButton;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	/** Shows the dialog over its owner and returns once it is closed. */
	public void showDialog() {
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	/** Takes the choice made in the dialog; called on OK. */
	protected void applySelection() {
	}

	/** The second button dismisses the dialog without a choice. */
	protected void onSecondButton() {
	}

	static JButton okButtonOf(ColumnsDialog dialog) {
		return dialog.okButton;
	}

	static JButton secondButtonOf(ColumnsDialog dialog) {
		return dialog.secondButton;
	}

	static void setConfirmed(ColumnsDialog dialog, boolean confirmed) {
		dialog.confirmed = confirmed;
	}

	static void applySelection(ColumnsDialog dialog) {
		dialog.applySelection();
	}

	static void onSecondButton(ColumnsDialog dialog) {
		dialog.onSecondButton();
	}
}
