/*
 * Table model for building an option combo: it keeps the option chain of an underlying, the chosen
 * leg rows, a placeholder row for the next leg, and, while the combo is made delta neutral, a
 * stock leg and a combo row. Every change to these ends in rebuildRowList, which lays out the
 * shown rows and tells the ComboHost to refresh. The leg contracts, the underlying and the
 * accepted combo contract share one record listener, which is removed when they are replaced and
 * on destroy. The quoted order is observed to decide whether the open/close column shows and to
 * hold each leg's open/close value.
 */
package trader.option.combo;

import norrivio.attribs.OpenCloseAttrib;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;
import jclient.Order;
import jclient.Session;
import jclient.record.RecordSource;

import jalrorio.ValueCodec;

import jfix.PutCall;

import jfix.Labels;
import jfix.LegPosition;
import jfix.Sessions;

import jsecdef.Security;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionList;

import jtable.basic.RowList;
import jtable.basic.RowModel;
import jtable.basic.TableCellModel;

import jutils.ComboHost;

import trader.common.Colors;
import trader.order.OrderRules;

public class OptionComboModel
  extends TableCellModel
  implements Observer
{
  /** A placeholder row for the next leg to be added. */
  private LegRow        placeholderRow = new LegRow(null, 1);
  /**
   * Null until setUnderlying; the stock and delta-neutral checks and the option addLeg return
   * early while it is null.
   */
  private ErrorCodes      underlying;
  /**
   * The accepted combo contract; NONE when there is none, and comboOf reports both an empty
   * contract and NO_CONTRACT as null.
   */
  private ErrorCodes      defaultSecurity = ErrorCodes.NONE;

  /**
   * The chain's option definitions, never null: an empty list until setLegs, and while empty there
   * is no room for a leg and no cell is editable.
   */
  private List          legs = Collections.emptyList();
  private final OptionComboLayout layout;
  private Order       quoteSource;
  /**
   * The stock leg on the underlying, or null; it lowers the leg limit by one and is always listed
   * after the option legs.
   */
  private LegRow        singleLeg;
  /**
   * Non-null only between resetCombo(true) and resetCombo(false); while set, the price columns
   * show.
   */
  private LegRow        comboRow;
  private final ComboHost refresher;
  /**
   * The chosen option legs in the order added; the shown row list is rebuilt from them.
   */
  private final ArrayList<LegRow> legRows = 
    new ArrayList<LegRow>();
  
  /**
   * One listener shared by every watched contract, so each contract that is replaced or dropped
   * must have it removed.
   */
  private final RecordSource  legListener = 
    new ComboRecordSource(this);
  private ApplyColumnsTask tableModel;
  /**
   * Set from outside; while true, isBuildable reports false.
   */
  private boolean busy;
  
  private Order getQuoteSource()
  {
    return quoteSource;
  }
  
  public ErrorCodes getUnderlying()
  {
    return underlying;
  }
  public List getLegs()
  {
    return legs;
  }
  
  public boolean hasComboRow()
  {
    return comboRow != null; 
  }
  
  public RowList getRowList()
  {
    return (RowList) super.getRowModel();
  }
  
  private static final Session   getSettings() 
  { 
    return Session.getInstance(); 
  }
  
  public OptionComboModel(
    OptionComboLayout layout, 
    ComboHost                   refresher )
  {
    super(layout.getColumnSet());
    this.refresher = refresher;
    this.layout = layout;
  }
  
  public ApplyColumnsTask getTableModel()
  {
    // Created on first use and then reused.
    if (tableModel == null)
      tableModel = createLegEditor();
    return tableModel;
  }

  /** A combo is being made delta neutral: it has its combo row and stock leg. */
  public boolean hasCombo()
  {
    return hasComboRow();
  }

  public boolean isEmpty()
  {
    return legRows.isEmpty() && singleLeg == null;
  }

  public int getLegCount()
  {
    return legRows.size();
  }

  /** Stock can be added while there is none and a row is free. */
  public boolean canAddStock()
  {
    return underlying != null && singleLeg == null && hasRoomForLeg();
  }

  /** Option legs without a stock leg can be made delta neutral. */
  public boolean canMakeDeltaNeutral()
  {
    return underlying != null && singleLeg == null && !legRows.isEmpty();
  }

  /** The legs as a combo key, see buildComboKey. */
  public jalrorio.LegBag getLegBag(boolean reqQuoteForCombo)
  {
    return buildComboKey(reqQuoteForCombo);
  }

  /** The underlying and its options: the leg rows start over on them. */
  public void addSecurity(Security security, boolean newTradingClass)
  {
    // setUnderlying clears the legs only when the underlying differs; setLegs below loads the new
    // options either way, dropping any chosen legs.
    setUnderlying(security.getUnderlying());
    // the underlying's price is the stock leg's and the deltas' base
    if (!ErrorCodes.isEmpty(security.getUnderlying()))
      security.getUnderlying().addListener(legListener, 6);
    for (SecurityDefinition def : (Iterable<SecurityDefinition>) security.getOptions())
      LegRow.contractOf(def, security.getUnderlying());
    setLegs(security.getOptions(), newTradingClass);
  }

  /**
   * Adds the contract as a leg: an option of the underlying (of the filter's right, when one is
   * given) with the quantity, or the underlying itself as the stock leg.
   */
  public void addLeg(ErrorCodes ec, PutCall filter, int size)
  {
    // Ignored when the contract is empty, has no security type, or no underlying is set yet.
    if (ErrorCodes.isEmpty(ec) || underlying == null || ec.getSecType() == null)
      return;
    // Any non-option goes through addSecurityLeg, which accepts the underlying itself as a stock
    // leg of 100.
    if (!ec.getSecType().isOption())
    {
      addSecurityLeg(ec);
      return;
    }
    // With a filter, a contract whose right char is '0' passes only for PUT, and any other right
    // passes only for a non-PUT filter.
    if (filter != null && (ec.getRightChar() == '0') != (filter == PutCall.PUT))
      return;
    // An option without an underlying is given the model's own before it becomes a leg of the
    // given size.
    if (ec.getUnderlying() == null)
      ec.setUnderlying(underlying);
    addLeg(ec, (LegPosition) null, size);
  }

  /** The contract the combo rows price: the accepted combo. */
  public void setContract(ErrorCodes contract)
  {
    setDefaultSecurity(contract);
  }

  static ErrorCodes comboOf(OptionComboModel model)
  {
    ErrorCodes c = model.defaultSecurity;
    return ErrorCodes.isEmpty(c) || c == ErrorCodes.NO_CONTRACT ? null : c;
  }

  /** The order quoted for the combo decides whether legs show open/close. */
  public void onQuote(Order quote)
  {
    setDataSource(quote);
  }

  /** Make delta neutral: the combo gets its combo row and a stock leg. */
  public void setActive(boolean active)
  {
    // Only turning on has an effect; false leaves the combo row and stock leg in place.
    if (active && canMakeDeltaNeutral())
      resetCombo(true);
  }

  /** Add stock: the underlying as a leg of the given number of shares. */
  public void setLimit(int shares)
  {
    // setLegQuantity makes a new stock leg of this size when there is room.
    if (canAddStock())
      setLegQuantity(shares);
  }

  /** Reverse: each leg, the stock leg too, changes side. */
  public void reset()
  {
    // Positions flip in place; rows are not rebuilt, only redrawn.
    for (LegRow row : legRows)
      row.setPosition(row.getPosition().opposite());
    if (singleLeg != null)
      singleLeg.setPosition(singleLeg.getPosition().opposite());
    refreshView(true);
  }

  /** The hint to build a combo shows while no leg is chosen. */
  public boolean isBuildable()
  {
    return !busy && isEmpty();
  }

  public void setBusy(boolean busy)
  {
    this.busy = busy;
  }

  public void repaint()
  {
    fireTableDataChanged();
  }

  public boolean isRowsEmpty()
  {
    return getRowList().isEmpty();
  }
  
  public void setLegQuantity(final int size)
  {
    // The current stock leg counts against the limit: with a stock leg and two option legs the
    // limit is 2, so nothing changes.
    if (!hasRoomForLeg())
      return;
    singleLeg = new LegRow(underlying, size);
    rebuildRowList(true);
  }
  
  public void setUnderlying(ErrorCodes newUnderlying)
  {
    // An equal underlying keeps the chain; a new one clears the chain and every chosen leg through
    // setLegs(null, false).
    if (jutils.Logger.areEqual(underlying, newUnderlying))
      return;
    underlying = newUnderlying;
    setLegs(null, false);
  }

  public void recalcLegs()
  {
    // Walks the shown row list, so the placeholder and stock leg are recalculated too.
    for (LegRow row : (Iterable<LegRow>) getRowList())
    {
      row.recalculate();
    }
    rebuildRowList(true);
  }

  
  public jalrorio.LegBag buildComboKey(boolean reqQuoteForCombo)
  {
    // Any duplicate or unset option leg makes the key null. For a quote request only the option
    // legs count; otherwise the stock leg joins and at least two legs are needed. Example: two
    // options and a stock leg give 2 legs for a quote and 3 otherwise; one option and no stock
    // give a key for a quote but null otherwise.
    jalrorio.LegBag theKey = new jalrorio.LegBag(null, null);
    Set theSecs = new HashSet();
    for (LegRow legRow : legRows)
    {
      if (legRow.isDuplicate())
        return null;
      if (legRow.getSecurity() == null)
        return null;
      theSecs.add(legRow.getSecurity().getConid());
      theKey.addLeg(legRow.getLeg());
    }
      
    if (!reqQuoteForCombo && singleLeg != null) 
    {
      if (singleLeg.isDuplicate())
        return null;
      theKey.addLeg(singleLeg.getLeg());
    }
    if (reqQuoteForCombo)
      return theKey;
    if (theKey.getLegCount() <= 1)
      return null;
    return theKey;
  }
  
  /**
   * There is never room while no legs are loaded. The limit is 3, or 2 with a single leg. Room is
   * reported while the leg row count is below that limit, so with a single leg, counts 0 to
   * 1 report room.
   */
  public boolean hasRoomForLeg()
  {
    if (legs.isEmpty())
      return false;
    int maxLegs = 3 - (singleLeg == null ? 0 : 1);
    int legsInUse = legRows.size();
    if (legsInUse >= maxLegs)
      return false;
    return true;
  }
  
  public boolean hasLegs()
  {
    // True only when a chain is loaded and at least one option leg is chosen; the stock leg alone
    // doesn't count.
    return !legs.isEmpty() && !legRows.isEmpty();
  }
  
  public boolean isAddable()
  {
    // A model with a stock leg is never addable, even when hasRoomForLeg would allow one more
    // option leg.
    if (singleLeg != null)
      return false;
    if (hasRoomForLeg())
      return true;
    return false;
  }
  
  @Override
  public boolean isCellEditable(int row, int col)
  {
    // With no chain loaded, nothing in the table can be edited.
    if (legs.isEmpty())
      return false;
    return super.isCellEditable(row, col);
  }
  
  private List<SecurityDefinition> createLegs(
    SecurityDefinitionList reqResult)
  {
    // Null gives an empty list; entries that are not options are dropped.
    if (reqResult == null)
      return Collections.emptyList();
    List<SecurityDefinition> legsResult = new ArrayList<SecurityDefinition>();
    jutils.Logger.info(
      "Option trader combo model, creating leg ecs:"
      + reqResult.size());
    for (final SecurityDefinition ec : (Iterable<SecurityDefinition>) reqResult)
    {
      if (ec.getSecType().isOption())
        legsResult.add(ec);
    }
    return legsResult;
  }
  
  public void setLegs(
    SecurityDefinitionList reqResult,
    boolean newTradingClass)
  {
    // Replacing the chain drops every chosen leg, the stock leg and the combo row through
    // rebuildRows.
    legs = createLegs(reqResult);
    layout.setTradingClassVisible(newTradingClass);
    rebuildRows();
  }
  
  private boolean isComboEnabled() 
  {
    // Without an order it is off. A combo order enables it unless Sessions restricts its action
    // and account; failing that, it is on when OrderRules allows the combo or reports status 5.
    if (Order.isEmpty(quoteSource))
      return false;
    boolean enabled = false;
    if (getQuoteSource().isComboOrder())
    {
      enabled = Sessions.isRestricted(
        getQuoteSource().getAction(),
        getQuoteSource().getAccount());
      enabled = !enabled;
    }
    if (!enabled)
    {
      enabled = OrderRules.isComboAllowed(getQuoteSource());
      if (!enabled)
      {
        int legCount = OrderRules.getStatus(getQuoteSource());
        enabled = legCount == 5;
      }
    }
    return enabled;
  }
    
  
  public void update(Observable o, Object arg)
  {
    // A closed order is let go, which also hides the open/close column.
    if (!Order.isEmpty(quoteSource) && quoteSource.isClosed())
    {
      setDataSource((Order) null);
      return;
    }
    layout.setOpenCloseVisible(isComboEnabled());
  }
  
  public void setDataSource(Order newSource) 
  {
    // One order is observed at a time: the old order loses this observer before the new one gains
    // it.
    if (!Order.isEmpty(quoteSource))
      quoteSource.removeListener(this);
    quoteSource = newSource;
    if (!Order.isEmpty(quoteSource))
      quoteSource.addListener(this);
    layout.setOpenCloseVisible(isComboEnabled());
  }
  
  private int indexOfLeg(LegRow leg)
  {
    for (int i = 0; i < getRowList().size(); ++i)
      if (leg == getRowList().get(i))
        return i;
    return -1;
  }

  public void setLegValue(LegRow leg, String value)
  {
    // Nothing is stored without an order, or where the open/close attribute doesn't apply to its
    // account and exchange.
    if (quoteSource == null)
      return;
    if (!OpenCloseAttrib.isApplicable(
      getQuoteSource().getAccount(),
      getQuoteSource().getExchange()))
    {
      return;
    }
    // The leg's index in the shown list is used as its slot in the order's combo legs; a leg not
    // shown, or past the end of the array, is ignored. Example: with two slots, a leg shown third
    // is skipped.
    int index = indexOfLeg(leg);
    int[] posns = getQuoteSource().getComboLegs().getOpenClose();
    if (index < 0)
      return;
    if (index >= posns.length)
      return;
    posns[index] = ValueCodec.toCode(value);
    // The changed array is set back on the combo legs, and the order-level open/close takes the
    // same value.
    getQuoteSource().getComboLegs().setOpenClose(posns);
    getQuoteSource().getOrderAttributes().setOpenClose(Labels.forValue(value));
  }

  public String getLegValue(LegRow leg)
  {
    // Empty text stands for no order, a leg not shown, or an index beyond the order's slots.
    if (quoteSource == null)
      return "";
    int index = indexOfLeg(leg);
    int[] posns = getQuoteSource().getComboLegs().getOpenClose();
    if (index < 0)
      return "";
    if (index >= posns.length)
      return "";
    return ValueCodec.toText(posns[index]);
  }
  
  public void rebuildRows()
  {
    // Clears the shown rows and the chosen legs, detaching the listener from each leg's contract,
    // and starts a fresh placeholder; resetCombo then drops the stock leg and combo row and
    // rebuilds the list.
    getRowList().clear();
    for (LegRow row : legRows)
    {
      if (!ErrorCodes.isEmpty(row.getSecurity()))
        row.getSecurity().removeListener(legListener);
    }
    legRows.clear();
    placeholderRow = new LegRow(null, 1);
    resetCombo(false);
  }
  
  /** The builder starts over: no legs, the stock leg and combo row dropped, the chain kept. */
  public void clear()
  {
    rebuildRows();
  }
  
  public void removeLeg(final LegRow leg)
  {
    // Removing the stock leg drops the combo row with it and clears the accepted contract.
    if (singleLeg == leg)
    {
      resetCombo(false);
      return;
    }
    if (!ErrorCodes.isEmpty(leg.getSecurity()))
      leg.getSecurity().removeListener(legListener);
    legRows.remove(leg);
    // Removing the last option leg does the same.
    if (this.legRows.size() == 0)
      resetCombo(false);
    else
      rebuildRowList(true);
  }
  
  public void addLeg(ErrorCodes ec, LegPosition pos, int size)
  {
    // A full model, or a contract already among the legs, is ignored silently.
    if (!hasRoomForLeg())
      return;
    if (containsSecurity(ec))
      return;
    ec.addListener(legListener, 6);
    LegRow dr = new LegRow(ec, size);
    // Without a position, the last shown row decides: SECOND after a FIRST row, FIRST otherwise.
    // That row may be the placeholder or the stock leg rather than an option leg.
    if (pos == null)
    {
      pos = LegPosition.FIRST;
      if (getRowList().size() > 0)
      {
        LegRow lastRow = (LegRow) getRowList().get(getRowList().size() - 1);
        if (lastRow.getPosition() == LegPosition.FIRST)
          pos = LegPosition.SECOND;
      }
      dr.setPosition(pos);
      legRows.add(dr);
    }
    else
    {
      dr.setPosition(pos);
      legRows.add(dr);
    }
    rebuildRowList(true);
  }
  
  public final int rowIndexOf(LegRow lr, int column)
  {
    throw new RuntimeException(
      "Could call this method");
  }
  
  private List filterLegs(ExpiryStrikeKey key)
  {
    // Keeps the chain entries whose ExpiryStrikeKey is the same as the given key.
    List actualLegs = new ArrayList();
    for (SecurityDefinition ec : (List<SecurityDefinition>) legs)
      if (key.sameAs(
        new ExpiryStrikeKey(ec)))
      {
        actualLegs.add(ec);
      }
    return actualLegs;
  }

  public void updateLeg(LegRow row)
  {
    // Read-only rows are never updated.
    if (row.isReadOnly())
      return;
    ErrorCodes oldED = row.getSecurity();
    // The row's choices are narrowed to chain entries of its expiry and strike before its security
    // is read again.
    row.setCandidates(filterLegs(new ExpiryStrikeKey(row)));
    // A placeholder that now has a security becomes a real leg with its position and quantity, and
    // a fresh placeholder takes its place; addLeg may still ignore it when the model is full or
    // the contract is a duplicate.
    if (row == placeholderRow)
    {
      if (row.getSecurity() == null)
        return;
      addLeg(row.getSecurity(), row.getPosition(), row.getQuantity());
      placeholderRow = new LegRow(null, 1);
      rebuildRowList(true);
      return;
    }
    ErrorCodes newED = row.getSecurity();
    // Same contract object: nothing else to do.
    if (oldED == newED)
      return;
    // Duplicate flags are recomputed and the listener moves from the old contract to the new one
    // before the view refreshes.
    sortLegs();
    if (!ErrorCodes.isEmpty(oldED))
      oldED.removeListener(legListener);
    if (!ErrorCodes.isEmpty(newED))
      newED.addListener(legListener, 6);
    refreshView(true);
  }
  
  public boolean isPlaceholder(LegRow leg)
  {
    return (leg == placeholderRow);
  }
  
  @Override
  public void destroy()
  {
    // Detaches from the order and takes the shared listener off every contract it may be on: the
    // legs, the accepted combo and the underlying.
    if (!Order.isEmpty(quoteSource))
    {
      quoteSource.removeListener(this);
      quoteSource = null;
    }
    for (LegRow row : legRows)
      if (!ErrorCodes.isEmpty(row.getSecurity()))
        row.getSecurity().removeListener(legListener);
    if (!ErrorCodes.isEmpty(defaultSecurity))
      defaultSecurity.removeListener(legListener);
    if (!ErrorCodes.isEmpty(underlying))
      underlying.removeListener(legListener);
    super.destroy();
  }
  
  private void sortLegs()
  {
    // Reorders nothing: every duplicate flag is cleared, then each leg is compared with every
    // later leg. Example: legs A, B, A mark the first and third.
    for (LegRow row : legRows)
      row.setDuplicate(false);
    for (int i = 0; i < legRows.size() - 1; ++i)
    {
      bubbleLeg(i + 1, 
        legRows.get(i));
    }
  }
  
  private void bubbleLeg(int startPos, LegRow legRow)
  {
    for (int i = startPos; i < legRows.size(); ++i)
    {
      LegRow lastRow =
        (LegRow) legRows.get(i);
      if (jutils.Logger.areEqual(
        legRow.getSecurity(), lastRow.getSecurity()))
      {
        legRow.setDuplicate(true);
        lastRow.setDuplicate(true);
      }
    }
  }

  private boolean containsSecurity(ErrorCodes security)
  {
    for (LegRow leg : legRows)
    {
      if (jutils.Logger.areEqual(security, leg.getSecurity()))
        return true;
    }
    return false;
  }

  void addSecurityLeg(ErrorCodes ec)
  {
    if (!ec.getSecType().isOption())
    {
      // The underlying itself becomes the single leg with a quantity of 100.
      if (ec.getConid() == underlying.getConid())
      {
        setLegQuantity(100);
        return;
      }
    }
    // A contract of another underlying is logged at debug level and not added; a non-option that
    // isn't the underlying also ends up here.
    if (ec.getUnderlyingConid() != underlying.getConid())
    {
      jutils.Logger.debugf(
        " Sec type is %s",
        new Object[] { ec.getSecType() });
      return;
    }
    // Options of this underlying join with quantity 1 and an automatic position.
    addLeg(ec, (LegPosition) null, 1);
  }

  public void setSummaryQty(int quant)
  {
    // Without a stock leg nothing happens. The sign picks the side and the magnitude the quantity:
    // -200 gives 200 at FIRST, 300 gives 300 at SECOND, and 0 gives 0 at FIRST.
    if (singleLeg == null)
      return;
    singleLeg.setQuantity(Math.abs(quant));
    singleLeg.setPosition(quant > 0
      ? LegPosition.SECOND
        : LegPosition.FIRST);
  }
  
  public int getSummaryQty()
  {
    if (singleLeg == null)
      return 0;
    int qty = singleLeg.getQuantity();
    // Integer.MAX_VALUE is reported as 0.
    qty = qty == Integer.MAX_VALUE ? 0 : singleLeg.getQuantity();
    return qty;
  }
  
  public void setDefaultSecurity(ErrorCodes defaultSource)
  {
    // The listener follows the contract: off the old one, onto the new one, then the table
    // redraws.
    if (!ErrorCodes.isEmpty(this.defaultSecurity))
      this.defaultSecurity.removeListener(legListener);
    this.defaultSecurity = defaultSource;
    if (!ErrorCodes.isEmpty(this.defaultSecurity))
      this.defaultSecurity.addListener(legListener, 6);
    fireTableDataChanged();
  }
  
  public void resetCombo(boolean hasCombo)
  {
    if (hasCombo)
    {
      // A new stock leg starts at quantity 0 with a new combo row; false drops both and clears the
      // accepted contract before the list is rebuilt.
      singleLeg = new LegRow(underlying, 0);
      comboRow = new NbboColumnStyle(this, null);
    }
    else
    {
      singleLeg = null;
      comboRow = null;
      setDefaultSecurity(ErrorCodes.NONE);
    }
    rebuildRowList(true);
  }
  
  private void rebuildRowList(boolean force)
  {
    // Shown order: option legs, then the placeholder while there is room, then, with a combo row
    // and more than one leg, the combo row and a rule row, then the stock leg. Example: two legs
    // with a stock leg leave no room, giving legs, combo row, rule, stock leg; one leg with a
    // stock leg gives leg, placeholder, stock leg and no combo row.
    getRowList().clear();
    getRowList().addAll(legRows);
    if (hasRoomForLeg())
      getRowList().add(placeholderRow);
    if (hasComboRow())
    {
      if (legRows.size() > 1)
      {
        getRowList().add(comboRow);
        getRowList().add(new DefaultComboRule());
      }
      getRowList().add(singleLeg);
      layout.setPriceColumnsVisible(hasComboRow());
      refreshView(force);
    }
    else
    {
      if (singleLeg != null)
        getRowList().add(singleLeg);
      layout.setPriceColumnsVisible(hasComboRow());
      refreshView(force);
    }
  }
  
  /**
   * Fires a table data change and passes the flag on to the host's refresh.
   */
  public void refreshView(boolean full)
  {
    fireTableDataChanged();
    refresher.refresh(full);
  }

  @Override
  public final TableCellRenderer getCellRenderer(
    int row, 
    int col)
  {
    // Every layout column is expected to be an OptionLegColumn; the renderer it returns depends on
    // the model and the row's leg.
    return ((OptionComboLayout.OptionLegColumn)
      getLayoutColumn(col, row))
      .getRenderer(this, (LegRow) getRowValue(row, col));
  }
  
  public ApplyColumnsTask createLegEditor()
  {
    return new ApplyColumnsTask(this, this);
  }
  
  @Override
  public void prepareComponent(
    JTable      table, 
    Component component,
    int             row,
    int             column,
    boolean  hasFocus,
    boolean  isSelected)
  {
    super.prepareComponent(table, component, row, column,
      hasFocus, isSelected);
    LegRow leg = (LegRow) getRowValue(row, column);
    if (leg == null)
      return;
    // Rows flagged as duplicates by sortLegs show a light red background.
    if (leg.isDuplicate())
      component.setBackground(Colors.LIGHT_RED);
  }

  @Override
  public int getRowIndex(Object o, int column)
  {
    return rowIndexOf((LegRow) o, column);
  }

  @Override
  public RowModel getRowModel()
  {
    return getRowList();
  }
}
