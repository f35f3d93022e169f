package veldaren.massedit;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;
import jclient.Order;
import trader.common.tag.DateTimeTags;
import trader.order.UpdatePricesParameters;

/**
 * Lists the orders of a mass edit with their prices; the prices can be changed in the table, and
 * OK sets the changed ones on their orders, which are then listed for Transmit in the orders window.
 */
public class MassEditDialog {
	static final String[] COLUMNS = { "Id", "Contract", "Action", "Quantity", "Price" };

	private final List<MassEditEntry> entries;
	private final UpdatePricesParameters parameters;
	private final double[] prices;

	public MassEditDialog() {
		this(new ArrayList(), new UpdatePricesParameters());
	}

	public MassEditDialog(List a0, UpdatePricesParameters a1) {
		entries = a0;
		parameters = a1;
		prices = new double[entries.size()];
		for (int i = 0; i < prices.length; i++) {
			prices[i] = entries.get(i).getOrder().getPrice();
		}
	}

	/** The table of the orders, their prices editable. */
	JTable createTable() {
		JTable table = new JTable(new AbstractTableModel() {
			public int getRowCount() {
				return entries.size();
			}

			public int getColumnCount() {
				return COLUMNS.length;
			}

			public String getColumnName(int column) {
				return COLUMNS[column];
			}

			public Class getColumnClass(int column) {
				return column == 4 ? Double.class : Object.class;
			}

			public boolean isCellEditable(int row, int column) {
				return column == 4;
			}

			public Object getValueAt(int row, int column) {
				Order order = entries.get(row).getOrder();
				switch (column) {
				case 0:
					return order.getOrderId();
				case 1:
					return order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol();
				case 2:
					return order.getAction();
				case 3:
					return order.getQuantity();
				default:
					return prices[row];
				}
			}

			public void setValueAt(Object value, int row, int column) {
				if (value instanceof Number) {
					prices[row] = ((Number) value).doubleValue();
				}
			}
		});
		table.setName("massEditTable");
		return table;
	}

	/** Shows the dialog until it is closed; OK applies the prices. */
	public <R> R open() {
		JTable table = createTable();
		JPanel panel = new JPanel(new BorderLayout());
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new java.awt.Dimension(450, Math.min(300, 40 + 20 * entries.size())));
		panel.add(scroll, BorderLayout.CENTER);
		boolean ok = JOptionPane.showConfirmDialog(ClientApplication.getMainFrame(), panel, DateTimeTags.UPDATE_PRICES.text()
				+ (parameters.getWhichOrders() != null ? " - " + parameters.getWhichOrders() : ""),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
		if (ok) {
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
			apply();
		}
		return null;
	}

	/** Sets each changed price on its order, which is listed for Transmit. */
	void apply() {
		Order last = null;
		for (int i = 0; i < prices.length; i++) {
			Order order = entries.get(i).getOrder();
			if (prices[i] != order.getPrice()) {
				order.setPrice(prices[i]);
				ClientApplication.getInstance().getOrderManager().openEditor(order, null);
				last = order;
			}
		}
		if (last != null) {
			ClientApplication.getInstance().getOrderManager().getEditorDispatcher().dispatch(last, null);
		}
	}
}
