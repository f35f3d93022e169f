package trader.rebalance.order;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.Order;

import jutils.NumberField;

/**
 * The inline profile of a manually allocated order: one row an account with its quantity,
 * position, percent of net liquidation and remaining cash. Rows can be removed (the selected ones,
 * or all below a quantity); OK writes the rows back into the order's profile.
 */
class RebalancePanel extends JDialog {

	private final AllocationTableModel model;
	private final InlineProfileTable table;
	private final NumberField threshold = new NumberField(0, 6);

	RebalancePanel(Frame owner, Order order) {
		super(owner, "Inline Profile", true);
		model = new AllocationTableModel(order, order.getAllocation());
		table = new InlineProfileTable(model);
		model.subscribeTotalCashValue();

		JButton removeBelow = new JButton("Remove Below");
		QuantityChangeListener belowListener = new QuantityChangeListener(this, threshold);
		removeBelow.addActionListener(belowListener);
		threshold.addActionListener(belowListener);
		JButton removeSelected = new JButton("Remove Selected");
		removeSelected.addActionListener(new SelectionChangeListener(this));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Quantity"));
		top.add(threshold);
		top.add(removeBelow);
		top.add(removeSelected);

		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.stopEditing();
				model.refreshAllocations();
				close();
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bottom.add(ok);
		bottom.add(cancel);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		pack();
		setLocationRelativeTo(owner);
	}

	private void close() {
		table.destroy();
		model.unsubscribeTotalCashValue();
		dispose();
	}

	static InlineProfileTable getTable(RebalancePanel panel) {
		return panel.table;
	}

	static AllocationTableModel getModel(RebalancePanel panel) {
		return panel.model;
	}
}
