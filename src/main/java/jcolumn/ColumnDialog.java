package jcolumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The modal column dialog: a header and a body (components, or text shown as labels) with OK and
 * Cancel. open() shows it and returns when it is closed; isConfirmed() tells whether OK closed it.
 */
public class ColumnDialog {
	private final JDialog dialog;
	private final Column column;
	private boolean confirmed;

	ColumnDialog(Object parent, Object header, Object body, Column column) {
		this.column = column;
		Window owner = parent instanceof Component ? SwingUtilities.getWindowAncestor((Component) parent) : null;
		dialog = new JDialog(owner, column != null ? column.getHeaderText() : "Columns", JDialog.DEFAULT_MODALITY_TYPE);
		dialog.getContentPane().setLayout(new BorderLayout());
		if (header != null) {
			dialog.getContentPane().add(asComponent(header), BorderLayout.NORTH);
		}
		if (body != null) {
			dialog.getContentPane().add(asComponent(body), BorderLayout.CENTER);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> close(true));
		cancel.addActionListener(e -> close(false));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(ok);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
	}

	private static Component asComponent(Object o) {
		return o instanceof Component ? (Component) o : new JLabel(String.valueOf(o));
	}

	private void close(boolean ok) {
		confirmed = ok;
		dialog.dispose();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public Column getColumn() {
		return column;
	}

	JDialog getDialog() {
		return dialog;
	}

	public static ColumnDialog open(Object parent, Object header, Object body, Column column) {
		ColumnDialog d = new ColumnDialog(parent, header, body, column);
		d.dialog.setVisible(true);
		return d;
	}
}
