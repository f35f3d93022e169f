package talrenex;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;

/**
 * The trades and executions window: one line per row of the trade context (a contract and side),
 * with its total quantity, value and quantity-weighted price.
 */
public class TradesPanel extends JPanel {

	static final String[] COLUMNS = { "Contract", "Side", "Quantity", "Value", "Avg Price", "Trades" };

	private final TradeContext context;
	private final Model model = new Model();

	public TradesPanel(TradeContext context) {
		super(new BorderLayout());
		this.context = context;
		JTable table = new JTable(model);
		table.setName("tradesTable");
		add(new JScrollPane(table), BorderLayout.CENTER);
		context.addChangeListener(() -> SwingUtilities.invokeLater(model::fireTableDataChanged));
	}

	/** Opens the trades of the program's trade context in a window of their own (the View menu calls this). */
	public static JFrame openWindow(ClientApplication app) {
		// a managed window, so the layout saves it and opens it again at the next start
		JFrame frame = new jclient.ManagedWindow(null, "Trades", null, null, null, false);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new TradesPanel(app.getTrades()));
		frame.setSize(600, 250);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return frame;
	}

	Model getModel() {
		return model;
	}

	class Model extends AbstractTableModel {
		public int getRowCount() {
			return context.getGroupRows().size();
		}

		public int getColumnCount() {
			return COLUMNS.length;
		}

		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		public Object getValueAt(int rowIndex, int column) {
			List<OrderRow> rows = context.getGroupRows();
			if (rowIndex >= rows.size()) {
				return null;
			}
			OrderRow row = rows.get(rowIndex);
			Order order = row.getOrder();
			switch (column) {
			case 0:
				return order.getSymbol();
			case 1:
				return order.getSide() == '1' ? "BUY" : "SELL";
			case 2:
				return row.getRoundedValue();
			case 3:
				return String.format("%.2f", row.getSumValue());
			case 4:
				return String.format("%.4f", row.getWeightedPrice());
			default:
				return row.getChildren().size();
			}
		}
	}
}
