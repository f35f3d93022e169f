package trader.option.combo;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import jclient.ErrorCodes;
import jclient.Order;

import jalrorio.ComboMarket;
import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jtable.basic.ColumnList;
import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;
import jtable.layout.LayoutTable;

import trader.option.OptionEnvironment;

/**
 * The accepted combo below the builder: its legs (side, ratio, contract, bid, ask) and its net
 * bid, ask and middle, with an order on it for the order tools.
 */
class ComboSummaryPanel
  extends JPanel
{
  private final OptionEnvironment environment;
  private final OptionComboPanel owner;
  private final TableCellModel legModel;
  private final LayoutTable legTable;
  private final JLabel netLabel = new JLabel(" ", SwingConstants.LEFT);
  private Order order;
  private final ComboManager manager;

  ComboSummaryPanel(OptionEnvironment environment, OptionComboPanel owner)
  {
    super(new BorderLayout());
    this.environment = environment;
    this.owner = owner;
    manager = new ComboManager(owner);
    ColumnList columns = new ColumnList();
    columns.add(new LegColumn("Side", 0));
    columns.add(new LegColumn("Ratio", 1));
    columns.add(new LegColumn("Contract", 2));
    columns.add(new LegColumn("Bid", 3));
    columns.add(new LegColumn("Ask", 4));
    legModel = new TableCellModel(columns);
    legTable = new LayoutTable(legModel);
    JScrollPane scroll = new JScrollPane(legTable);
    scroll.setPreferredSize(new Dimension(500, 90));
    setBorder(new EmptyBorder(5, 10, 5, 10));
    add(netLabel, BorderLayout.NORTH);
    add(scroll, BorderLayout.CENTER);
  }

  public LayoutTable getLayoutTable()
  {
    return legTable;
  }

  /** The order on the accepted combo, null while there is none. */
  public Order getOrder()
  {
    return order;
  }

  public String getNetText()
  {
    return netLabel.getText();
  }

  /** The accepted combo changed or ticked: its legs and prices are shown again. */
  public void onECChanged()
  {
    ErrorCodes combo = OptionComboPanel.currentComboOf(owner);
    legModel.removeAllRows();
    if (combo == null || combo.getLegs() == null)
    {
      if (order != null)
        manager.onOrderChanged(null);
      order = null;
      netLabel.setText(" ");
      legModel.fireTableDataChanged();
      return;
    }
    if (order == null || order.getContract() != combo)
    {
      order = new Order();
      order.setContract(combo);
      price(order);
      manager.onOrderChanged(order);
    }
    LegBag legs = combo.getLegs();
    for (ContractRecord leg : (Iterable<ContractRecord>) legs)
      legModel.addRow(leg);
    netLabel.setText(netText(combo));
    legModel.fireTableDataChanged();
  }

  private static String netText(ErrorCodes combo)
  {
    LegBag legs = combo.getLegs();
    ComboMarket market = combo.getMarket();
    StringBuilder sb = new StringBuilder();
    sb.append(legs.getStrategy().getName()).append(":  ").append(legs.getDescription());
    if (market.getBid() != Double.MAX_VALUE && market.getAsk() != Double.MAX_VALUE)
    {
      sb.append("   Bid ").append(OptionComboLayout.format(market.getBid()));
      sb.append("  Ask ").append(OptionComboLayout.format(market.getAsk()));
      sb.append("  Mid ").append(OptionComboLayout.format(Math.round((market.getBid() + market.getAsk()) * 50) / 100.0));
    }
    return sb.toString();
  }

  /**
   * The accepted combo ticked: the net bid, ask and middle follow, and so does the order's net price
   * to the builder's inputs.
   */
  public void onQuoted()
  {
    if (order == null || order.getContract() != OptionComboPanel.currentComboOf(owner))
      return;
    netLabel.setText(netText(order.getContract()));
    legModel.fireTableDataChanged();
    price(order);
    manager.onOrderQuoted(order);
  }

  /** The order's net price is the middle of the combo's bid and ask, once both are known. */
  private static void price(Order order)
  {
    ComboMarket market = order.getContract().getMarket();
    if (market.getBid() != Double.MAX_VALUE && market.getAsk() != Double.MAX_VALUE)
      order.setNetPrice(Math.round((market.getBid() + market.getAsk()) * 50) / 100.0);
  }

  public void destroy()
  {
    legModel.destroy();
    order = null;
  }

  /** A column of the summary: one value of the leg. */
  static class LegColumn
    extends NonEditableColumn
  {
    private final String header;
    private final int field;

    LegColumn(String header, int field)
    {
      this.header = header;
      this.field = field;
    }

    @Override
    public String getHeaderText()
    {
      return header;
    }

    @Override
    public void customizeCell(TableCellModel model, Object row, java.awt.Component cell, boolean isSelected,
      boolean hasFocus)
    {
      if (cell instanceof JLabel && row instanceof ContractRecord)
        ((JLabel) cell).setText(String.valueOf(getValue(row)));
    }

    public Object getValue(Object row)
    {
      ContractRecord leg = (ContractRecord) row;
      ErrorCodes c = leg.getContract();
      switch (field)
      {
        case 0:
          return leg.getSide() == ContractRecord.SIDE_SELL ? "Sell" : "Buy";
        case 1:
          return String.valueOf(leg.getRatio());
        case 2:
          if (c == null)
            return "";
          if (c.getSecType() != null && c.getSecType().isOption())
            return c.getSymbol() + " " + c.getExpiry() + " " + OptionComboLayout.format(c.getStrike())
              + (c.getRightChar() == '0' ? " Put" : " Call");
          return c.getSymbol();
        default:
          if (c == null)
            return "";
          ComboMarket m = c.getMarket();
          double p = field == 3 ? m.getBid() : m.getAsk();
          return p == Double.MAX_VALUE ? "" : OptionComboLayout.format(p);
      }
    }
  }
}
