package jcolumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The modal dialog of the column chooser: the header above the body, OK and Cancel below. A
 * ColumnChooser body has the column selected when it opens and takes its changes into its layout
 * on OK.
 */
public class ColumnDialog extends JDialog {

	private boolean confirmed;

	private ColumnDialog(Window owner, Object header, Object body) {
		super(owner, header instanceof String ? (String) header : "Column Chooser", ModalityType.APPLICATION_MODAL);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		if (header instanceof Component) {
			content.add((Component) header, BorderLayout.NORTH);
		} else if (header instanceof String) {
			content.add(new JLabel((String) header), BorderLayout.NORTH);
		}
		if (body instanceof Component) {
			content.add((Component) body, BorderLayout.CENTER);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> close(true));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> close(false));
		buttons.add(ok);
		buttons.add(cancel);
		content.add(buttons, BorderLayout.SOUTH);
		((JComponent) getContentPane()).setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8));
		getContentPane().add(content);
		getRootPane().setDefaultButton(ok);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	private void close(boolean ok) {
		confirmed = ok;
		dispose();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	/** Shows the dialog over the window of parent and returns once it is closed. */
	public static ColumnDialog open(Object parent, Object header, Object body, Column column) {
		Window owner = parent instanceof Component ? SwingUtilities.getWindowAncestor((Component) parent) : null;
		if (parent instanceof Window) {
			owner = (Window) parent;
		}
		ColumnDialog dialog = new ColumnDialog(owner, header, body);
		if (body instanceof ColumnChooser) {
			((ColumnChooser) body).select(column);
		}
		dialog.setVisible(true);
		if (dialog.confirmed && body instanceof ColumnChooser) {
			((ColumnChooser) body).apply();
		}
		return dialog;
	}
}
