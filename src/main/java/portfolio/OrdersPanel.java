package portfolio;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;
import jclient.Order;

/**
 * The trades beside the portfolio: the orders placed this session and how far they were filled.
 */
public class OrdersPanel extends JPanel implements AccountFilterAccess {

  static final String[] COLUMNS = { "Contract", "Action", "Quantity", "Filled", "Avg Price", "Status" };

  private final TradesModel model = new TradesModel();
  private final JTable table = new JTable(model);
  private boolean listening;
  private AccountFilter filter;

  /** Shows only the orders of the account (all allowed orders for an empty or group code). */
  void setAccount(jalrotor.def.AccountSpec account) {
    filter = account == null ? null : new AccountFilter(account, this);
  }

  OrdersPanel() {
    super(new BorderLayout());
    table.setName("portfolioTrades");
    JScrollPane scroll = new JScrollPane(table);
    scroll.setPreferredSize(new java.awt.Dimension(600, 150));
    add(scroll, BorderLayout.CENTER);
  }

  /** Reads the orders again; from then on it follows their changes. */
  public void refresh() {
    if (!listening && ClientApplication.getInstance().getOrderManager() != null) {
      listening = true;
      ClientApplication.getInstance().getOrderManager().addChangeListener(
          () -> SwingUtilities.invokeLater(new PortfolioRefreshTask(this)));
    }
    model.reload();
  }

  JTable getTable() {
    return table;
  }

  class TradesModel extends AbstractTableModel {
    private List orders = new java.util.ArrayList();

    void reload() {
      orders = ClientApplication.getInstance().getOrderManager() == null ? new java.util.ArrayList()
          : new java.util.ArrayList(ClientApplication.getInstance().getOrderManager().getPlacedOrders());
      if (filter != null) {
        orders.removeIf(o -> !filter.matches((Order) o));
      }
      fireTableDataChanged();
    }

    public int getRowCount() {
      return orders.size();
    }

    public int getColumnCount() {
      return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
      return COLUMNS[column];
    }

    public Object getValueAt(int row, int column) {
      Order order = (Order) orders.get(row);
      switch (column) {
        case 0:
          return order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol();
        case 1:
          return order.getAction();
        case 2:
          return order.getQuantity();
        case 3:
          return order.getFilledQuantity();
        case 4:
          return order.getAvgFillPrice() > 0 ? String.format("%.4f", order.getAvgFillPrice()) : "";
        default:
          return order.getStatusText() != null ? order.getStatusText() : "";
      }
    }
  }
}
