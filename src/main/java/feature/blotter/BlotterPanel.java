package feature.blotter;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;
import jclient.Order;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

/** A blotter tab: the orders of its blotter, one a row. */
public class BlotterPanel extends BlotterTabable implements TraderTab, trader.tab.PanelTab {
	static final String[] COLUMNS = { "Id", "Contract", "Action", "Quantity", "Price", "Status" };

	private BlotterContent content;
	private final Model model = new Model();
	private JPanel panel;
	// the blotter's orders as a page: the application's current page while the blotter shows
	private final jclient.GridCellPanel page = new jclient.GridCellPanel();

	public BlotterPanel() {
	}

	public BlotterPanel(BlotterContent content) {
		this.content = content;
	}

	/** True when this blotter shows the title and destination. */
	public boolean matches(String title, feature.destination.DestinationType destination) {
		return content != null && content.matches(title, destination);
	}

	/** True when this blotter is of the destination, whatever its title. */
	public boolean isFor(feature.destination.DestinationType destination) {
		return content != null && content.getDestination() == destination;
	}

	public BlotterPanel getConfirmations() {
		return this;
	}

	public BlotterPanel getController() {
		return this;
	}

	/** The frame that holds this tab. */
	public TabFrame getFrame() {
		return TabFrame.holding(this);
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}

	/** Makes the blotter the selected tab of its frame and shows the frame. */
	public <R> R activate() {
		super.activate();
		show();
		return null;
	}

	/** Brings the blotter forward: its tab selected in its frame, the frame shown. */
	public void show() {
		TabFrame frame = getFrame();
		if (frame != null) {
			frame.selectTab(this);
			frame.setVisible(true);
		}
	}

	/** The table of the blotter's orders, kept up to date with them. */
	public synchronized JPanel getPanel() {
		if (panel == null) {
			Runnable refresh = () -> SwingUtilities.invokeLater(model::refresh);
			getBlotter().addChangeListener(refresh);
			if (ClientApplication.getInstance() != null) {
				ClientApplication.getInstance().getOrderManager().addChangeListener(refresh);
			}
			JTable table = new JTable(model);
			table.setName("blotterTable");
			panel = new JPanel(new BorderLayout());
			panel.add(new JScrollPane(table), BorderLayout.CENTER);
			panel.setPreferredSize(new java.awt.Dimension(600, 250));
			model.refresh();
			if (ClientApplication.getInstance() != null) {
				ClientApplication.getInstance().register(jclient.GridCellPanel.class, page);
			}
			// a new frame takes the size the table asks for
			SwingUtilities.invokeLater(() -> {
				TabFrame frame = getFrame();
				if (frame != null && frame.getWidth() < 50) {
					frame.setTitleText("Blotter");
					frame.pack();
					frame.setLocationRelativeTo(ClientApplication.getMainFrame());
				}
			});
		}
		return panel;
	}

	class Model extends AbstractTableModel {
		private List<Order> orders = new ArrayList<Order>();

		void refresh() {
			orders = getBlotter().getOrders();
			for (Order order : orders) {
				page.add(order);
			}
			fireTableDataChanged();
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
				return order.getOrderId();
			case 1:
				return order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol();
			case 2:
				return order.getAction();
			case 3:
				return order.getQuantity();
			case 4:
				return order.getPrimaryPrice() > 0 ? String.format("%.2f", order.getPrimaryPrice()) : "MKT";
			default:
				return order.getStatusText() != null ? order.getStatusText() : order.getOrderRef() == null ? "Not transmitted" : "Sent";
			}
		}
	}
}
