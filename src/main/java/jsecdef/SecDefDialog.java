package jsecdef;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import trader.common.quote.ContractSearchPanel;

/**
 * Chooser of one of several matching definitions; OK hands the selection to the host.
 */
public class SecDefDialog {
	private final JDialog dialog;
	private final JList<Object> list;

	private SecDefDialog(Window owner, SecDefList defs, boolean modal, ContractSearchPanel host) {
		dialog = new JDialog(owner, "Select contract");
		dialog.setModal(modal);
		Object[] rows = new Object[defs.size()];
		for (int i = 0; i < rows.length; i++) {
			SecurityDefinition d = defs.get(i);
			rows[i] = d.getSymbol() + " " + d.getSecType() + " " + d.getExchange() + " " + d.getCurrency() + " (" + d.getConid() + ")";
		}
		list = new JList<Object>(rows);
		list.setSelectedIndex(0);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			SecDefList chosen = new SecDefList();
			for (int i : list.getSelectedIndices())
				chosen.add(defs.get(i));
			dialog.dispose();
			host.onSecDefSelected(null, chosen, null);
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
	}

	public static SecDefDialog create(Object parent, SecDefList defs, boolean modal, ContractSearchPanel host) {
		Window owner = parent instanceof Window ? (Window) parent : host == null ? null : host.getWindow();
		return new SecDefDialog(owner, defs, modal, host);
	}

	public void show() {
		dialog.setVisible(true);
	}
}
