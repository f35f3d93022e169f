package jclient;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import trader.common.hotkey.HotkeyHandler;

/**
 * The orders window: every order of the order manager with the server's last word on it
 * (Submitted, Filled, Cancelled, Rejected). Transmit sends the selected order when it has not gone
 * out yet, Cancel cancels it; both go through the hotkey handler's transmit and cancel.
 */
public class OrdersPanel {
	static final String[] COLUMNS = { "Contract", "Action", "Quantity", "Price", "Status", "Filled", "Avg Price" };

	private final HotkeyHandler handler = HotkeyHandler.DEFAULT_HANDLER;
	private final Model model = new Model();
	private final JTable table = new JTable(model);
	private JFrame frame;
	private final JPanel south = new JPanel(new BorderLayout());
	private feature.pegtobench.inline.PegToBenchInlineFactory pegBar;

	/** Opens the orders window, or brings it to the front, with the contract's newest order selected. */
	public <R> R show(Object contract) {
		if (frame == null) {
			ClientApplication.getInstance().getOrderManager().addChangeListener(() -> SwingUtilities.invokeLater(model::refresh));
			table.setName("ordersTable");
			JPanel panel = new JPanel(new BorderLayout());
			panel.add(new JScrollPane(table), BorderLayout.CENTER);
			JPanel buttons = new JPanel();
			JButton transmit = new JButton("Transmit");
			transmit.addActionListener(e -> {
				Order order = selected();
				if (order != null) {
					handler.transmit(order);
				}
			});
			JButton cancel = new JButton("Cancel");
			cancel.addActionListener(e -> {
				Order order = selected();
				if (order != null) {
					handler.cancelOrder(order);
				}
			});
			buttons.add(transmit);
			buttons.add(cancel);
			south.add(buttons, BorderLayout.SOUTH);
			panel.add(south, BorderLayout.SOUTH);
			// a right click on an order that has not gone out offers its pegged-to-benchmark bar
			table.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(java.awt.event.MouseEvent e) {
					popup(e);
				}

				public void mouseReleased(java.awt.event.MouseEvent e) {
					popup(e);
				}
			});
			frame = new JFrame("Orders");
			frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			frame.getContentPane().add(panel);
			frame.setSize(650, 250);
			frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		}
		model.refresh();
		for (int row = model.orders.size() - 1; row >= 0; row--) {
			if (contract != null && model.orders.get(row).getContract() == contract) {
				table.setRowSelectionInterval(row, row);
				table.scrollRectToVisible(table.getCellRect(row, 0, true));
				break;
			}
		}
		frame.setVisible(true);
		frame.toFront();
		return null;
	}

	private void popup(java.awt.event.MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		if (row >= 0) {
			table.setRowSelectionInterval(row, row);
		}
		Order order = selected();
		javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
		javax.swing.JMenuItem peg = new javax.swing.JMenuItem("Peg to Bench...");
		peg.setEnabled(order != null && !order.isSubmitted());
		peg.addActionListener(a -> pegToBench(order));
		menu.add(peg);
		menu.show(table, e.getX(), e.getY());
	}

	/**
	 * Marks the order pegged to a benchmark and opens its bar under the rows: the reference contract,
	 * the change amounts, starting price and range; its OK writes them into the order and transmits it.
	 */
	public feature.pegtobench.inline.PegToBenchInlineFactory pegToBench(Order order) {
		order.setPegToBench(true);
		if (pegBar != null) {
			south.remove(pegBar.create());
			pegBar.dispose();
		}
		pegBar = new feature.pegtobench.inline.PegToBenchInlineFactory();
		pegBar.setOrder(order);
		south.add(pegBar.create(), BorderLayout.CENTER);
		south.revalidate();
		if (frame != null) {
			frame.setSize(Math.max(frame.getWidth(), south.getPreferredSize().width + 20), Math.max(frame.getHeight(), 450));
		}
		return pegBar;
	}

	public Order selected() {
		int row = table.getSelectedRow();
		List<Order> orders = model.orders;
		return row < 0 || row >= orders.size() ? null : orders.get(row);
	}

	JTable getTable() {
		return table;
	}

	/** What the status column shows: the server's word, else whether the order went out. */
	static String status(Order order) {
		if (order.getStatusText() != null) {
			return order.getStatusText();
		}
		if (order.getLifecycleState() == OrderState.getCancelConfirmed()) {
			return "Cancelled";
		}
		return order.getOrderRef() == null ? "Not transmitted" : "Sent";
	}

	class Model extends AbstractTableModel {
		private List<Order> orders = ClientApplication.getInstance().getOrderManager().getPlacedOrders();

		void refresh() {
			int before = orders.size();
			orders = ClientApplication.getInstance().getOrderManager().getPlacedOrders();
			if (orders.size() == before) {
				fireTableRowsUpdated(0, before - 1);
			} else {
				fireTableDataChanged();
			}
		}

		public int getRowCount() {
			return orders.size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		public Object getValueAt(int row, int column) {
			Order order = orders.get(row);
			switch (column) {
			case 0:
				return order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol();
			case 1:
				return order.getAction();
			case 2:
				return order.getQuantity();
			case 3:
				if (order.getOrderType() != null && order.getOrderType().hasStopPrice()) {
					// a stop order: its type and stop price, e.g. "STP 92.00"; a stop limit also its limit ("STP 92.00 LMT 91.50")
					if (order.getOrderType().isStopLimit()) {
						return String.format("%s %.2f %s %.2f", jibtypes.OrderState.STOP, order.getStopPrice(), jibtypes.OrderState.LMT, order.getPrimaryPrice());
					}
					return order.getOrderType() + String.format(" %.2f", order.getStopPrice());
				}
				return order.getPrimaryPrice() != 0 ? String.format("%.2f", order.getPrimaryPrice()) : "MKT";
			case 4:
				return status(order);
			case 5:
				return order.getFilledQuantity();
			default:
				return order.getFilledQuantity() > 0 ? String.format("%.4f", order.getAvgFillPrice()) : "";
			}
		}
	}
}
