package trader.option.combo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;

import jalrorio.ComboMarket;

import jfix.LegPosition;
import jfix.PutCall;

import jsecdef.SecurityDefinition;

import jtable.basic.ColumnList;
import jtable.basic.ColumnSet;
import jtable.basic.EditableColumn;
import jtable.basic.TableCellModel;

import veldaren.HintSource;

/**
 * The columns of the option combo table: side, quantity, expiry, strike and right of each leg,
 * its trading class, open/close, bid and ask, and a delete button. The trading class, open/close
 * and price columns show only while switched on.
 */
public class OptionComboLayout
{
  private final ColumnList columns = new ColumnList();
  private boolean tradingClassVisible;
  private boolean openCloseVisible;
  private boolean priceColumnsVisible;

  public OptionComboLayout()
  {
    columns.add(new ActionColumn());
    columns.add(new QuantityColumn());
    columns.add(new ExpiryColumn());
    columns.add(new StrikeColumn());
    columns.add(new RightColumn());
    columns.add(new TradingClassColumn());
    columns.add(new OpenCloseColumn());
    columns.add(new PriceColumn(true));
    columns.add(new PriceColumn(false));
    columns.add(new OptionComboLayout$DeleteColumn());
  }

  public ColumnSet getColumnSet()
  {
    return new ColumnSet(columns);
  }

  public void setTradingClassVisible(boolean visible)
  {
    tradingClassVisible = visible;
  }

  public void setOpenCloseVisible(boolean visible)
  {
    openCloseVisible = visible;
  }

  public void setPriceColumnsVisible(boolean visible)
  {
    priceColumnsVisible = visible;
  }

  public boolean isTradingClassVisible()
  {
    return tradingClassVisible;
  }

  public boolean isOpenCloseVisible()
  {
    return openCloseVisible;
  }

  public boolean isPriceColumnsVisible()
  {
    return priceColumnsVisible;
  }

  // --- the panel's parts that its helper classes reach ---

  static OptionComboModel getComboModel(OptionComboPanel panel)
  {
    return OptionComboPanel.modelOf(panel);
  }

  static HintSource getTextSource(OptionComboPanel panel)
  {
    return OptionComboPanel.legRendererOf(panel);
  }

  static Font getTextFont()
  {
    return OptionComboPanel.getTitleFont();
  }

  static Color getTextBackground()
  {
    return OptionComboPanel.getSemiWhiteColor();
  }

  static Color getTextForeground()
  {
    return OptionComboPanel.getGrayColor();
  }

  /**
   * A column of the leg table. Its cells show getText of their row; an edited value goes to
   * setText, after which the model takes the changed leg.
   */
  public abstract static class OptionLegColumn
    extends EditableColumn
  {
    private final String header;
    private final int width;

    OptionLegColumn(String header, int width)
    {
      this.header = header;
      this.width = width;
    }

    @Override
    public String getHeaderText()
    {
      return header;
    }

    @Override
    public int preferredWidth()
    {
      return width;
    }

    abstract String getText(OptionComboModel model, LegRow row);

    void setText(OptionComboModel model, LegRow row, String text)
    {
    }

    /** The values offered while editing, or null for a text field. */
    List getChoices(OptionComboModel model, LegRow row)
    {
      return null;
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return false;
    }

    int getAlignment()
    {
      return SwingConstants.LEFT;
    }

    public TableCellRenderer getRenderer(final OptionComboModel model, final LegRow row)
    {
      String text = row == null ? "" : getText(model, row);
      return new FixedTextRenderer(text == null ? "" : text, getAlignment());
    }

    @Override
    public boolean isEditable(TableCellModel model, Object row)
    {
      return row instanceof LegRow && !(row instanceof EventDescriber)
        && isEditable((OptionComboModel) model, (LegRow) row);
    }

    @Override
    public TableCellEditor getEditor(TableCellModel model, Object row)
    {
      List choices = getChoices((OptionComboModel) model, (LegRow) row);
      String current = getText((OptionComboModel) model, (LegRow) row);
      if (choices == null)
      {
        JTextField field = new JTextField(current);
        return new DefaultCellEditor(field)
        {
          public Component getTableCellEditorComponent(JTable t, Object v, boolean s, int r, int c)
          {
            return super.getTableCellEditorComponent(t, getTextOf(v), s, r, c);
          }
        };
      }
      JComboBox box = new JComboBox(choices.toArray());
      box.setSelectedItem(current);
      return new DefaultCellEditor(box)
      {
        public Component getTableCellEditorComponent(JTable t, Object v, boolean s, int r, int c)
        {
          return super.getTableCellEditorComponent(t, getTextOf(v), s, r, c);
        }
      };
    }

    private String getTextOf(Object row)
    {
      return row instanceof LegRow ? getText(null, (LegRow) row) : String.valueOf(row);
    }

    @Override
    public void setValue(TableCellModel model, Object row, Object value)
    {
      if (value == null || !(row instanceof LegRow))
        return;
      setText((OptionComboModel) model, (LegRow) row, value.toString());
    }
  }

  /** Shows a fixed text; the row's text is worked out when the model asks for the renderer. */
  static class FixedTextRenderer
    extends DefaultTableCellRenderer
  {
    private final String text;

    FixedTextRenderer(String text, int alignment)
    {
      this.text = text;
      setHorizontalAlignment(alignment);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column)
    {
      return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
    }
  }

  static boolean isOptionRow(LegRow row)
  {
    return !(row instanceof EventDescriber) && !row.isStock();
  }

  class ActionColumn
    extends OptionLegColumn
  {
    ActionColumn()
    {
      super("Action", 60);
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (row instanceof NbboColumnStyle)
        return ji18n.Language.translate("Net_option_NBBO");
      if (row instanceof EventDescriber)
        return "";
      return row.getPosition().toString();
    }

    List getChoices(OptionComboModel model, LegRow row)
    {
      List l = new ArrayList();
      l.add(LegPosition.FIRST.toString());
      l.add(LegPosition.SECOND.toString());
      return l;
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return true;
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      row.setPosition(LegPosition.forText(text));
      model.refreshView(true);
    }
  }

  class QuantityColumn
    extends OptionLegColumn
  {
    QuantityColumn()
    {
      super("Qty", 45);
    }

    int getAlignment()
    {
      return SwingConstants.RIGHT;
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (row instanceof EventDescriber)
        return "";
      return String.valueOf(row.getQuantity());
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return true;
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      try
      {
        int q = Integer.parseInt(text.trim());
        if (q <= 0)
          return;
        row.setQuantity(q);
        model.refreshView(true);
      }
      catch (NumberFormatException e)
      {
        // not a quantity: the row keeps its own
      }
    }
  }

  class ExpiryColumn
    extends OptionLegColumn
  {
    ExpiryColumn()
    {
      super("Expiry", 80);
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (row instanceof EventDescriber)
        return "";
      if (row.isStock())
        return row.getSecurity().getSymbol() + " (" + row.getSecurity().getSecType().getName() + ")";
      return row.getExpiryText() == null ? "" : row.getExpiryText();
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return isOptionRow(row);
    }

    List getChoices(OptionComboModel model, LegRow row)
    {
      TreeSet set = new TreeSet();
      for (Object o : model.getLegs())
        set.add(((SecurityDefinition) o).getExpiration());
      return new ArrayList(set);
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      row.setExpiry(text);
      model.updateLeg(row);
    }
  }

  class StrikeColumn
    extends OptionLegColumn
  {
    StrikeColumn()
    {
      super("Strike", 60);
    }

    int getAlignment()
    {
      return SwingConstants.RIGHT;
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (!isOptionRow(row) || row.getStrike() == 0)
        return "";
      return format(row.getStrike());
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return isOptionRow(row);
    }

    List getChoices(OptionComboModel model, LegRow row)
    {
      TreeSet set = new TreeSet();
      for (Object o : model.getLegs())
      {
        SecurityDefinition def = (SecurityDefinition) o;
        if (row.getExpiryText() == null || row.getExpiryText().equals(def.getExpiration()))
          set.add(Double.valueOf(def.getStrike()));
      }
      List l = new ArrayList();
      for (Object d : set)
        l.add(format(((Double) d).doubleValue()));
      return l;
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      try
      {
        row.setStrike(Double.parseDouble(text.trim()));
        model.updateLeg(row);
      }
      catch (NumberFormatException e)
      {
        // not a strike: the row keeps its own
      }
    }
  }

  static String format(double d)
  {
    return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
  }

  class RightColumn
    extends OptionLegColumn
  {
    RightColumn()
    {
      super("Type", 50);
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (!isOptionRow(row) || row.getRule() == null)
        return "";
      return row.getRule() == PutCall.PUT ? "Put" : "Call";
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return isOptionRow(row);
    }

    List getChoices(OptionComboModel model, LegRow row)
    {
      List l = new ArrayList();
      l.add("Call");
      l.add("Put");
      return l;
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      row.setRule("Put".equalsIgnoreCase(text) ? PutCall.PUT : PutCall.CALL);
      model.updateLeg(row);
    }
  }

  class TradingClassColumn
    extends OptionLegColumn
  {
    TradingClassColumn()
    {
      super("Class", 50);
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (!tradingClassVisible || row.getSecurity() == null || row instanceof EventDescriber)
        return "";
      String tc = row.getSecurity().getTradingClass();
      return tc == null ? "" : tc;
    }
  }

  class OpenCloseColumn
    extends OptionLegColumn
  {
    OpenCloseColumn()
    {
      super("Open/Close", 65);
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (!openCloseVisible || model == null || row instanceof EventDescriber)
        return "";
      return model.getLegValue(row);
    }

    boolean isEditable(OptionComboModel model, LegRow row)
    {
      return openCloseVisible;
    }

    List getChoices(OptionComboModel model, LegRow row)
    {
      List l = new ArrayList();
      l.add("");
      l.add("O");
      l.add("C");
      return l;
    }

    void setText(OptionComboModel model, LegRow row, String text)
    {
      model.setLegValue(row, text);
    }
  }

  class PriceColumn
    extends OptionLegColumn
  {
    private final boolean bid;

    PriceColumn(boolean bid)
    {
      super(bid ? "Bid" : "Ask", 60);
      this.bid = bid;
    }

    int getAlignment()
    {
      return SwingConstants.RIGHT;
    }

    String getText(OptionComboModel model, LegRow row)
    {
      if (!priceColumnsVisible)
        return "";
      ErrorCodes c = row instanceof NbboColumnStyle ? row.getCombo() : row.getSecurity();
      if (c == null || ErrorCodes.isEmpty(c) || c == ErrorCodes.NO_CONTRACT)
        return "";
      ComboMarket market = c.getMarket();
      double price = bid ? market.getBid() : market.getAsk();
      return price == Double.MAX_VALUE ? "" : format(price);
    }
  }
}
