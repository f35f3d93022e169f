package feature.messages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import trader.common.tag.ColumnTag;

/**
 * A message dialog: the subclass's content over its button. The button accepts, Escape and the
 * window's close button cancel; the subclass decides the code it closes with.
 */
public abstract class AbstractMessageDialog {

	private final JDialog dialog;
	private final BaseMessage message;
	private int result = -1;

	protected AbstractMessageDialog(Dialog owner, BaseMessage message, String type) {
		this(new JDialog(owner), message, type);
	}

	protected AbstractMessageDialog(JFrame owner, BaseMessage message, String type) {
		this(new JDialog(owner), message, type);
	}

	private AbstractMessageDialog(JDialog dialog, BaseMessage message, String type) {
		this.dialog = dialog;
		this.message = message;
		dialog.setName(type);
	}

	protected abstract ColumnTag getTitleTag();

	protected abstract ColumnTag getButtonTag();

	protected abstract boolean isModal();

	protected abstract void onAccept();

	protected abstract void onCancel();

	protected abstract JComponent createContent();

	protected abstract Component createSpacer();

	/**
	 * Builds the dialog and shows it over its owner; a modal one returns once it is closed, with
	 * the code it was closed with (-1 while open).
	 */
	public int open() {
		dialog.setTitle(getTitleTag().getText());
		dialog.setModal(isModal());
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				onCancel();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JButton button = new JButton(getButtonTag().getText());
		button.addActionListener(e -> onAccept());
		buttons.add(button);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(createContent(), BorderLayout.CENTER);
		dialog.getContentPane().add(createSpacer(), BorderLayout.NORTH);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(button);
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		dialog.getRootPane().getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				onCancel();
			}
		});
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
		return result;
	}

	/** Closes the dialog with the given code and tells the message it was closed. */
	protected void close(int code) {
		result = code;
		dialog.setVisible(false);
		dialog.dispose();
		if (message != null) {
			message.onDialogClosed();
		}
	}
}
