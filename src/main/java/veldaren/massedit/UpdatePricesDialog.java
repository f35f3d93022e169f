package veldaren.massedit;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.tag.DateTimeTags;
import trader.order.UpdatePricesParameters;
import trader.order.UpdatePricesParameters$WhichOrders;

/**
 * Asks which orders of the page get their prices updated: all of them, the open ones only or the
 * inactive ones only. OK puts the choice into the parameters.
 */
public class UpdatePricesDialog {
	private final JFrame owner;
	private final UpdatePricesParameters parameters;
	private final Object pageTitle;

	public UpdatePricesDialog() {
		this(null, true, new UpdatePricesParameters(), null);
	}

	public UpdatePricesDialog(JFrame a0, boolean a1, UpdatePricesParameters a2, Object a3) {
		owner = a0;
		parameters = a2;
		pageTitle = a3;
	}

	/** Shows the dialog until it is closed; true when OK closed it. */
	public <R> R showDialog() {
		JRadioButton all = new JRadioButton("All orders");
		JRadioButton open = new JRadioButton("Open orders only");
		JRadioButton inactive = new JRadioButton("Inactive orders only");
		ButtonGroup group = new ButtonGroup();
		group.add(all);
		group.add(open);
		group.add(inactive);
		Object which = parameters.getWhichOrders();
		(which == UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY ? open
				: which == UpdatePricesParameters$WhichOrders.INACTIVE_ORDERS_ONLY ? inactive : all).setSelected(true);
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.add(all);
		panel.add(open);
		panel.add(inactive);
		String title = DateTimeTags.UPDATE_PRICES.text() + (pageTitle != null ? " - " + pageTitle : "");
		boolean accepted = JOptionPane.showConfirmDialog(owner, panel, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
		if (accepted) {
			parameters.setWhichOrders(open.isSelected() ? UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY
					: inactive.isSelected() ? UpdatePricesParameters$WhichOrders.INACTIVE_ORDERS_ONLY : null);
		}
		return (R) Boolean.valueOf(accepted);
	}
}
