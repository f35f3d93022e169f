package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jcolumn.Column;

/** Shows the help of the column the popup was opened on. */
public class ShowHelpListener implements ActionListener {
	private final ShowHelpMenuItem item;

	public ShowHelpListener() {
		this(null);
	}

	public ShowHelpListener(ShowHelpMenuItem item) {
		this.item = item;
	}

	public void actionPerformed(ActionEvent e) {
		Column column = item == null ? null : ShowHelpMenuItem.accessHelpColumn(item);
		if (column != null) {
			JOptionPane.showMessageDialog(null, helpText(column), column.getHeaderText(), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	static String helpText(Column column) {
		String name = column.getDisplayName();
		return name != null ? name : column.getHeaderText();
	}
}
