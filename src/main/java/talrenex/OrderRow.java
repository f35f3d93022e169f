/*
 * Holds one row of a trade view: a lead Order, the orders grouped under it, and an optional parent
 * row that sets its depth. Orders are added and removed through attachOrder and detachOrder. These
 * call refresh, which recalculates at once for fewer than 5 children and otherwise through a
 * shared 500 ms DelayedTask. recalculate fills cached fields (sortValue, anyFlagged, workingValue,
 * plainValue, evaluation, quantityValue, latest time, commonName) that the display getters read
 * later. Double.MAX_VALUE serves throughout as the "no value" marker. Order events are deferred
 * through Logger.runLater, and static accessors at the end expose the order, the context and
 * refresh to helper tasks.
 */
package talrenex;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.OpenCloseAttrib;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.clearing.ClearingListener;
import feature.configure.ConfigEntry;
import feature.evrule.Evaluation;
import feature.evrule.EvaluationRequest;
import investment.analysis.Position2;
import jclient.ClientApplication;
import talrenex.calc.ValueCalculator;
import jfix.TrailingKey;
import jmarketrules.MarketRules;
import jutils.Counter;
import jutils.Logger;
import jutils.thread.DelayedTask;
import trader.common.tag.DateTimeTags;

import ji18n.Language;

public class OrderRow implements RowListener {

   /**
    * Upper-cased placeholder text, returned by the formatting methods when there is no usable
    * value to show.
    */
   private final static String TAG_UPPER = DateTimeTags.PLACEHOLDER.getText().toUpperCase();
   public final static int KIND_LEAF = 0;
   public final static int KIND_ROOT = 1;

   /**
    * Shared by all rows: each construction takes the current value as its serial and then
    * increments it, so serials follow creation order starting at 0.
    */
   private static int instanceCounter = 0;
   
   private final TradeContext context;
   private final Order order;
   private final long startTime;
   /**
    * The constructor passes the row's own order to attachOrder, so that order is the first member
    * offered to this collection.
    */
   private final ChildOrders children = new ChildOrders();

   private final int serial = instanceCounter++;
   private int rank;
   private OrderRow parentRow;
   private boolean selected;
   /**
    * Quantity total written by computeTotals and read back through getValue and getRoundedValue.
    */
   private double sortValue;
   private boolean expanded;
   /**
    * A value of 0 means the multiplier has not been looked up yet; getMultiplier fills it lazily.
    */
   private int cachedMultiplier;
   private String label;
   private PartyGroup partyGroup;
   private RecordTag recordTag;
   private boolean flagged;
   private int depth;
   private Evaluation evaluation;
   private Order leadOrder;
   private final ClearingListener clearingListener = new OrderRowClearingListener(this);
   private boolean hidden;
   /**
    * Created on the first refresh of a large group and reused afterwards, so one row owns at most
    * one delayed task.
    */
   private DelayedTask pendingTask;
   private boolean anyFlagged;
   public long latestTime;
   private String latestTimeText;
   /**
    * Result of updateEvaluation: the evaluated amount for multi rows, or the average value for
    * single rows.
    */
   private double plainValue;
   /**
    * Quantity-weighted evaluation rate from getAverageRate, fed to updateEvaluation and shown by
    * getDisplayValue.
    */
   private double workingValue;
   /**
    * Quantity-weighted unit price from getWeightedPrice, shown by getFormattedPrice.
    */
   private double quantityValue;
   /**
    * Row built on demand by findParentRow for a linked order that has no explicit parent row.
    */
   private OrderRow parentCache;
   /**
    * Number of distinct child group names that differ from this row's own group name, as counted
    * by updateCommonName.
    */
   private int matchCount = 0;
   private String commonName;
   
   int getRank() {
      return rank;
   }
   
   public boolean isSelected() {
      return selected;
   }
   
   public OrderRow getParentRow() {
      return parentRow;
   }
   
   public double getValue() {
      return sortValue;
   }
   
   /**
    * Rounds with Position2.round, then truncates the result to int.
    */
   public int getRoundedValue() {
      return (int) Position2.round(sortValue);
   }
   
   int getSerial() {
      return serial;
   }
   
   boolean isExpanded() {
      return expanded;
   }
   
   public TradeContext getContext() {
      return context;
   }
   
   public Order getOrder() {
      return order;
   }
   
   boolean isHidden() {
      return hidden;
   }
   
   boolean isAnyFlagged() {
      return anyFlagged;
   }
   
   long getLatestTime() {
      return latestTime;
   }
    
   String getLatestTimeText() {
      return latestTimeText;
   }
   
   int getDepth() {
      return depth;
   }
   
   public ChildOrders getChildren() {
      return children;
   }
   
   PartyGroup getGroupParty() {
      return partyGroup;
   }
   
   RecordTag getRecordTag() {
      return recordTag;
   }
   
   Order getLeadOrder() {
      return leadOrder;
   }
      
   boolean isFlagged() {
      return flagged;
   }
   
   boolean isPriced() {
      return getOrder().isPriced();
   }
   
   Evaluation getEvaluation() {
      return evaluation;
   }

   /**
    * Returns the mismatch count from updateCommonName, not a position in any list.
    */
   public int getGroupIndex() {
      return matchCount;
   }
   
   public String getCommonName() {
      return commonName;
   }
   
   void setRank(int rank) {
      this.rank = rank;
   }
   
   void setSelected(boolean isSelected) {
      this.selected = isSelected;
   }
   
   void setExpanded(boolean b) {
      this.expanded = b;
   }
   
   void setHidden(boolean b) {
      this.hidden = b;
   }
   
   void setLabel(String text) {
      this.label = text;
   }
   
   void setFlagged(boolean b) {
      flagged = b;
   }
   
   long getStartTime() {
      return startTime;
   }
   
   boolean isQuoteValid() {
      return order.getQuote().isValid();
   }
   
   public boolean isLive() {
      return order.isLive();
   }
   
   String getName() {
      return order.getName();
   }
   
   String getSymbol() {
      return order.getSymbol();
   }
   
   jfix.Instrument getMarketRule() {
      return order.getInstrument();
   }
   
   boolean isGroupOrder() {
      return order.isGroupOrder();
   }
   
   boolean isLinked() {
      return order.isLinked();
   }
   
   int getLotCount() {
      return order.getLotCount();
   }
   
   TradeDate getTradeDate() {
      return order.getTradeDate();
   }
   
   TradeDate getSettleDate() {
      return order.getSettleDate();
   }
   
   String getTicker() {
      return order.getTicker();
   }
   
   int getPriceDigits() {
      return order.getPriceDigits();
   }
   
   int getLotSize() {
      return order.getLotSize();
   }
   
   String getExchange() {
      return order.getExchange();
   }
   
   String getDescription() {
      return order.getDescription();
   }
   
   String getUnderlying() {
      return order.getSecurity().getName();
   }
   
   String getBookName() {
      return order.getBookName();
   }
   
   String getSource() {
      return order.getSource();
   }
   
   int getStatus() {
      return order.getStatus();
   }
   
   String getMarketName() {
      return order.getMarketName();
   }
   
   private static ClientApplication getClient() {
      return ClientApplication.getInstance();
   }
   
   /**
    * With ceMode true, the row is left without computed totals until refresh or recalculate runs.
    */
   public OrderRow(TradeContext context,
                   Order order,
                   OrderRow parent,
                   boolean ceMode) {

      this.context = context;
      this.order = order;
      parentRow = parent;
      startTime = order.getQuote().getTime();
      // A root row has depth 0 and each child is one deeper than its parent; getAncestorAt relies
      // on this numbering.
      depth = parent == null ? 0 : parent.depth + 1;
      // Runs last because refresh and recalculate read context, order and depth, which must
      // already be set.
      attachOrder(order, ceMode);
   }

   /**
    * Adds a member to the children and registers this row as its listener. An unsettled clearing
    * attribute also triggers a clearing request that carries an Item wrapping this row.
    */
   void attachOrder(Order newMember, boolean ceMode) {

      boolean refresh = children.add(newMember);
      if (newMember.getClearing() != ClearingAttrib.NONE) {
         refresh = newMember.getClearing().isSettled();
         if (!refresh) {
            // When the new member's clearing is not yet settled, a clearing lookup is requested
            // using the new member's status, reference and account.
            ClientApplication.getInstance().getClearingService().request(newMember.getStatus(), newMember.getClearingRef(), newMember.getAccount(), new Item(this));
         }
         refresh = children.isEmpty();
      } else {
         refresh = children.isEmpty();
      }
      
      // The listener is added whenever the children collection is non-empty after the add.
      if (!refresh) {
         newMember.addRowListener(this);
      }
      // Recalculation is skipped in ceMode; otherwise it runs without firing a context change.
      refresh = ceMode;
      if (!refresh) {
         refresh(false);
      }
   }

   /**
    * Returns without any effect when the member was not among the children; otherwise it
    * unregisters the listener and recalculates quietly.
    */
   public void detachOrder(Order member) {

      boolean refresh = children.remove(member);
      if (!refresh) {
         return;
      }
      member.removeRowListener(this);
      refresh(false);
   }
   
   // large groups are recalculated with a delay
   private void refresh(boolean reply) {
      // For example, 4 children are recalculated inline, while 5 or more go through the delayed
      // task. The delayed path hands only the row to RefreshTask and does not carry the reply
      // flag.
      if (children.size() < 5) {
         recalculate(reply);
      } else {
         if (pendingTask == null) {
            pendingTask = DelayedTask.create(500, new RefreshTask(this));
         }
         pendingTask.schedule();
      }
   }

   /**
    * workingValue must be set before updateEvaluation, which receives it as the amount to
    * evaluate. The context is notified only when reply is true.
    */
   void recalculate(boolean reply) {

      computeTotals();
      updateFlags();
      workingValue = getAverageRate();
      updateEvaluation(workingValue);
      quantityValue = getWeightedPrice();
      updateLatestTime();
      updateCommonName();
      if (reply) {
         context.fireChanged();
      }
   }
   
   /**
    * Counts the children's group names. The winner is a name whose count strictly exceeds the
    * count of the row's own name, so ties keep the own name. Example: own name "A", children "A",
    * "B", "B" gives counts A=1 and B=2, so commonName is "B" and matchCount is 1. When two other
    * names tie above the own name, HashMap iteration order decides which one is seen first.
    */
   private void updateCommonName() {
      
      if (children.size() > 0) {
         String myName = order.getGroupName();
         Map groups = new HashMap();
         for (Iterator it = children.iterator(); it.hasNext(); ) {
            String childName = ((Order) it.next()).getGroupName();
            Counter counter = (Counter) groups.get(childName);
            if (counter == null) {
               counter = new Counter();
               groups.put(childName, counter);
            }
            counter.increment();
         }
         int mismatches = 0;
         int winningCounter = 0;
         String winningName = myName;
         Counter counter = (Counter) groups.get(myName);
         if (counter != null) {
            winningCounter = counter.get();
         }
         for (Iterator it = groups.keySet().iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            boolean match = Logger.equal(name, myName);
            if (!match) {
               ++mismatches;
            }
            counter = (Counter) groups.get(name);
            int val = counter.get();
            if (val > winningCounter) {
               winningCounter = val;
               winningName = name;
            }
         }
         // A winner equal to the row's own name means there is nothing to report, so commonName
         // becomes null.
         if (Logger.equal(myName, winningName)) {
            winningName = null;
         }
         commonName = winningName;
         matchCount = mismatches;
      } else {
         commonName = null;
         matchCount = 0;
      }
   }
   
   /**
    * Multi rows with a valid total are sent to the evaluation service, using the order's rate text
    * parsed as a double. A parse failure or a service exception lands in the catch block and
    * leaves plainValue at Double.MAX_VALUE. Single rows keep their previous evaluation and use
    * getAverageValue instead.
    */
   private void updateEvaluation(double total) {
      if (isMultiRow() && Logger.isValid(total)) {
         try {
            EvaluationRequest val = new EvaluationRequest();
            val.setAmount(total);
            getClient().getServices().getEvaluationService().evaluate(order.getAccount(),
                                                                      order.getProduct(), 
                                                                      order.getCurrency(), 
                                                                      val,
                                                                      Double.parseDouble(order.getRateText()));
            // The request is turned into an Evaluation only after evaluate has run on it; any
            // error is attached to that Evaluation as well.
            evaluation = val.toEvaluation();
            if (val.hasError()) {
               evaluation.setError(val.createError(order.getCurrency(), null));
            }
            plainValue = val.hasError() ? Double.MAX_VALUE : val.getResult();
         } catch (Exception x) {
            Logger.logException(x);
            plainValue = Double.MAX_VALUE;
         }
         
      } else {
         plainValue = getAverageValue();
      }
   }

   Color getColor() {

      // Uses a key shared by every child when the order has no trailing group and more than one
      // child; otherwise it uses the order's own key.
      TrailingKey key = Logger.isEmpty(order.getTrailingGroup()) && children.size() > 1 ?
                          findCommonKey() : order.getTrailingKey();
      return key == null ? null : key.getColor();
   }
   
   /**
    * Returns "" when the order has no key at all. Returns null when the children do not share a
    * key. A single child gets the short text and larger groups get the full text.
    */
   String getPriceText() {
      
      TrailingKey key = order.getTrailingKey();
      if (key == null) {
         return "";
      }
      if (Logger.isEmpty(order.getTrailingGroup()) && children.size() > 1) {
         TrailingKey commonKey = findCommonKey();
         return commonKey == null ? null : commonKey.getText();
      }
      return children.size() == 1 ? key.getShortText() : key.getText();
   }
   
   /**
    * Returns the key common to all children, compared by id. A key of type 0 is first replaced
    * through TradeContext.findTrailingKey. Any child without a key, or with a different id, yields
    * null, and so does an empty collection.
    */
   private TrailingKey findCommonKey() {
      
      TrailingKey outKey = null;
      for (int i = 0; i < children.size(); ++i) {
         Order testOrder = (Order) children.get(i);
         TrailingKey probeKey = testOrder.getTrailingKey();
         if (probeKey != null) {
            if (probeKey.getType() == 0) {
               probeKey = TradeContext.findTrailingKey(testOrder);
            }
         }
         if (probeKey == null) {
            outKey = null;
            break;
         }
         if (outKey == null) {
            outKey = probeKey;
         } else if (outKey.getId() != probeKey.getId()) {
            outKey = null;
            break;
         }
      }
      return outKey;
   }
   
   /**
    * For group orders, asks every row of the context registered for this settle date to resolve a
    * name relative to this row. The first non-empty name that differs from this row's own name
    * turns the result into "MIXED".
    */
   String getSummaryName() {

      String name = resolveName();
      
      if (isGroupOrder()) {
         TradeContext parent = context.getRegistry().findContext(getOrder().getSettleDate());
         if (parent != null) {
            for (Iterator it = parent.getRows().iterator(); it.hasNext(); ) {
               OrderRow otherRow = (OrderRow) it.next();
               String otherName = otherRow.resolveNameFor(this);
               if (Logger.isNotEmpty(otherName)) {
                  if (!Logger.equal(otherName, name)) {
                     name = "MIXED";
                     break;
                  }
               }
            }
         }
      }
      
      // A name whose display form is "???" is shown as an empty string.
      name = Logger.toDisplay(name).equals("???") ? "" : name;
      return name;
   }
  
   private String resolveName() {
      return resolveNameFor(findParentRow()); 
   }
   
   /**
    * For a linked row with no parent, builds a parent row once from the order-book order whose
    * trade date equals this order's parent trade date. That row has no parent itself, so its depth
    * is 0, and it is built with ceMode false, so it recalculates immediately. When no order
    * matches, a warning is logged and null is returned; the lookup is tried again on the next call
    * because the cache stays null.
    */
   public OrderRow findParentRow() {
      if (parentRow == null) {
         if (isLinked()) {
            if (parentCache == null) {
               Order o = findOrderByTradeDate(getOrder().getParentTradeDate());
               if (o != null) {
                  parentCache = new OrderRow(context, o, null, false);
               } else {
                  Logger.warn("Null Parent row for " + getOrder().getName());
               }
            }
            return parentCache; 
         }
      }
      return parentRow;
   }

   /**
    * Linear scan of the order book that returns the first order whose trade date is equal, or
    * null.
    */
   private static Order findOrderByTradeDate(TradeDate date) {
      for (Iterator it = getClient().getOrderBook().getOrders().iterator(); it.hasNext(); ) {
         Order check = (Order) it.next();
         if (check.getTradeDate().equals(date)) {
            return check;
         }
      }
      return null;
   }
   
   /**
    * A single child yields the open/close text, but only for aggregate accounts or group orders.
    * An unset value on a linked row is resolved through the given row, and only for aggregate
    * accounts. Several children are reduced to one common name, or to "MIXED" once two differ, and
    * the result then passes through Logger.toDisplay.
    */
   private String resolveNameFor(OrderRow row) {
      
      if (children.size() == 1) {
         String name = order.getAccount().isAggregate() ? order.getOpenClose() :
                       isGroupOrder() ? order.getOpenClose() : "";
         if (OpenCloseAttrib.isUnset(name)) {
            if (row == null || !isLinked()) {
               return name;
            }
            return order.getAccount().isAggregate() ? row.resolveName() : "";
         }
         return name;
      }
      
      String myName = null;
      for (Iterator it = children.iterator(); it.hasNext(); ) {
         Order check = (Order) it.next();
         
         // Once the result is "MIXED" it cannot change, so the remaining children are skipped.
         if (Logger.equal(myName, "MIXED")) {
            break;
         }
         if (myName == null) {
            myName = nameOf(row, check);
         } else if (!Logger.equal(myName, nameOf(row, check))) {
            myName = "MIXED";
         }
      }
      return Logger.toDisplay(myName);
   }
   
   /**
    * Yields "" unless the account is aggregate or the order is a group order. A child with unset
    * open/close inherits the resolved name of the given row.
    */
   private String nameOf(OrderRow row, Order check) {
      
      if (!order.getAccount().isAggregate() && !isGroupOrder()) {
         return "";
      }
      return OpenCloseAttrib.isUnset(check.getOpenClose()) && row != null ?
                           row.resolveName() : check.getOpenClose();
   }
   
   String getSignMark() {

      boolean isLeaf = isEmptyLeaf();
      boolean isOpen = selected;
      
      // "+" for an empty leaf, otherwise "-" when the row is selected, otherwise "".
      return isLeaf ? "+" : isOpen ? "-" : "";
   }
  
   /**
    * Checked in priority order: lapsed, party group, record tag, transfer, then the plain side
    * text.
    */
   String getStatusText() {

      return order.isLapsed() ? Language.translate("LAPSE") :
             getGroupParty() != null ? PartyGroup.getTitle() :
             getRecordTag() != null ? RecordTag.getTitle() :
             order.isTransfer() ? order.getTransferText() : order.getSideText();
   }
  
   public String getTypeText() {

      if (order.isLapsed()) {
         return Language.translate("LAPSE");
      }
      if (getGroupParty() != null) {
         return PartyGroup.getTitle();
      }
      if (getRecordTag() != null) {
         return RecordTag.getTitle();
      }
      if (order.isTransfer()) {
         return order.getTransferText();
      }
      // A positive cash-flow amount reads as CREDIT; zero or negative reads as DEBIT.
      if (order.getCashFlow() != null) {
         return order.getCashFlow().getAmount() > 0.0 ? Language.translate("CREDIT") : Language.translate("DEBIT");
      }
      // Only a top-level cross row is labelled CROSS; nested cross rows fall through to the FIX
      // description.
      if (order.isCross() && getParentRow() == null) {
         return "CROSS";
      }
      char type = order.getSide();
      // Builds the text from the side character, the account type, the order type's FIX value and
      // the qualifier.
      return jfix.FixText.describe(type, order.getAccount().getType(), order.getOrderType().fixValue(), order.getQualifier());
   }
  
   protected String getFormattedFee() {
      
      return Logger.isEmpty(order.getFee()) ? "" :
                FinishFiltersTask.FORMAT.format(order.getFee());
   }
  
   protected String getFormattedAverage() {
      
      // Stays empty when no child has a net value (getSumValue is Double.MAX_VALUE) or when the
      // average cost is empty.
      return getSumValue() == Double.MAX_VALUE ? "" :
               Logger.isEmpty(order.getAverageCost()) ? "" :
                  FinishFiltersTask.FORMAT.format(order.getAverageCost());
   }
  
   public String getRemarkText() {

      String text = Order.describe(Order.REMARK, order);
      // Falls back to the clearing listener's description when no remark is found.
      return text == null ? Order.describe(clearingListener, order) : text;
   }
   
   public String getNote() {

      String text = Order.describe(Order.NOTE, order);
      
      // Without a described note, the order's own note is shown only while the clearing listener's
      // status is enabled.
      return text == null ? clearingListener.getStatus().isEnabled() ?
                order.getNote() : "" : text;
   }
   
   /**
    * Group orders have no adjusted value. Multi rows sum the ValueCalculator results and skip
    * Double.MAX_VALUE. A total of exactly 0 is also reported as no value: for example, children
    * worth 10, MAX and -10 sum to 0 and return Double.MAX_VALUE.
    */
   public double getAdjustedValue() {

      if (order.isGroupOrder()) {
         return Double.MAX_VALUE;
      }
      if (isMultiRow()) {
         double total = 0;
         for (int i = 0; i < children.size(); ++i) {
            double next = ValueCalculator.calculate(children.orderAt(i));
            if (next != Double.MAX_VALUE) {
               total += next;
            }
         }
         if (total == 0) {
            total = Double.MAX_VALUE;
         }
         return total;
      } else {
         return ValueCalculator.calculate(getOrder());
      }
   }
   
   /**
    * The any flag keeps a real zero: net values 5 and -5 return 0. Only when no child has a value
    * does the result become Double.MAX_VALUE.
    */
   public double getSumValue() {
      
      boolean any = false;
      if (isMultiRow()) {
         double total = 0;
         for (int i = 0; i < children.size(); ++i) {
            double next = children.orderAt(i).getNetValue();
            if (next != Double.MAX_VALUE) {
               any = true;
               total += next;
            }
         }
         return any ? total : Double.MAX_VALUE;
      } else {
         return order.getNetValue();
      }
   }
   
   public double getFeeRate() {
      
      return order.getFeeRate();
   }
   
   public double getRunningValue() {
      
      return order.isGroupOrder() ? Double.MAX_VALUE :
                context.getValuator().valueOf(getOrder());
   }
   
   public boolean isMultiRow() {
      
      // True for two or more children.
      return (children.size() > 1 ? 1 : 0) != 0;
   }
   
   /**
    * Tries the cases in order and returns the first that applies. The done-order branch can return
    * null when the average price has no value; the other branches fall back to the placeholder.
    */
   String getFormattedValue() {

      String value = null;
      
      // Unflagged multi rows and averaged orders with fills both show plainValue as computed by
      // updateEvaluation.
      if (isMultiRow() && !isFlagged()) {
         return formatAmount(plainValue, TAG_UPPER);
      }
      if (order.hasFills() && order.isAveraged()) {
         return formatAmount(plainValue, TAG_UPPER);
      }
      if (order.isDone()) {
         double price = order.getAveragePrice();
         if (Logger.hasValue(price)) {
            value = MarketRules.DEFAULT.formatAverage(price);
         }
         return value;
      }
      if (order.isCash()) {
         // Uses the stop price when there is one, with a Double.MAX_VALUE stop counted as 0;
         // otherwise it uses the average value. The amount is scaled by the price factor before
         // formatting.
         double amount = order.hasStopPrice() ?
                           order.getStopPrice() == Double.MAX_VALUE ? 0 : order.getStopPrice() :
                           order.getAverageValue();
         if (!Logger.isValid(amount)) {
            return TAG_UPPER;
         }
         return Order.formatCash(amount * order.getPriceFactor(),
                                 order.getStatus(),
                                 order.getAccount(),
                                 order.getSettlementCurrency(),
                                 order.getBookName(),
                                 order.getPriceFormat(),
                                 order.getInstrument());
      }
      if (isGroupOrder() && order.getInstrument() != null) {
         MarketRules mrules = order.getInstrument().getMarketRules();
         // The instrument's own rules are replaced by the registry's rules for the order's status
         // when the order uses default rules and such rules exist.
         if (order.usesDefaultRules()) {
            MarketRules defaultRules = ClientApplication.getInstance().getMarketRulesRegistry().find(order.getStatus(), null);
            if (defaultRules != null) {
               mrules = defaultRules;
            }
         }
         if (mrules != null) {
            // The last price stands in when the order carries no price.
            double price = order.getPrice() != Double.MAX_VALUE ? 
                             order.getPrice() : order.getLastPrice();
            value = Logger.isValid(price) ? mrules.formatPrice(price) : TAG_UPPER;
         }
      }
      if (value == null) {
         value = Order.formatLimit(order.getAccount(),
                                   order.getTicker(),
                                   order.getBookName(), 
                                   order.getPrice() *
                                   order.getPriceFactor(),
                                   order.getLastPrice(), 
                                   order.getStatus(), 
                                   order.getPriceFormat(), 
                                   order.getInstrument());
      }
      return value == null ? TAG_UPPER : value;
   }

   /**
    * Multi rows return a quantity-weighted price. Done children count their executed quantity at
    * the average price, and only when both cumulative and executed quantities are known. Other
    * children count their quantity at their price. Example: done 100 at 10 and working 50 at 13
    * give (1000 + 650) / 150 = 11. A zero total quantity returns 0.
    */
   public double getAverageValue() {

      if (isMultiRow()) {
         double count = 0;
         double total = 0;
         for (int i = 0; i < children.size(); ++i) {
            Order child = children.orderAt(i);
            if (child.isDone()) {
               // For done children, the child's executed quantity and quantity-weighted average
               // price are added.
               if (child.getCumulativeQuantity() != Double.MAX_VALUE) {
                  if (child.getExecutedQuantity() != Double.MAX_VALUE) {
                     count += child.getExecutedQuantity();
                     total += child.getExecutedQuantity() * child.getAveragePrice();
                  }
               }
            } else {
               count += child.getQuantity();
               total += child.getQuantity() * child.getPrice();
            }
         }
         return count == 0 ? 0 : total / count;
      } else {
         return order.getAverageValue();
      }
   }
   
   /**
    * A single child without a valid evaluation makes the whole result Double.MAX_VALUE. Example:
    * 100 at 1.2 and 300 at 1.6 give (120 + 480) / 400 = 1.5.
    */
   public double getAverageRate() {
      if (isMultiRow()) {
         double count = 0;
         double total = 0;
         for (int i = 0; i < children.size(); ++i) {
            Order child = children.orderAt(i);
            count += child.getQuantity();
            if (child.getEvaluation() != null && child.getEvaluation().isValid()) {
               total += child.getQuantity() * child.getEvaluation().getValue();
            } else {
               return Double.MAX_VALUE;
            }
         }
         return count == 0 ? 0 : total / count;
      } else {
         EvaluationRequest val = order.getEvaluation();
         return val == null ? Double.MAX_VALUE : 
                  !val.isValid() ? Double.MAX_VALUE : order.getEvaluation().getValue();
      }
   }
   
   /**
    * Quantity-weighted unit price with no filtering of missing values. Example: 10 at 5 and 30 at
    * 7 give (50 + 210) / 40 = 6.5.
    */
   public double getWeightedPrice() {
      if (isMultiRow()) {
         double count = 0;
         double total = 0;
         for (int i = 0; i < children.size(); ++i) {
            Order child = children.orderAt(i);
            count += child.getQuantity();
            total += child.getQuantity() * child.getUnitPrice();
         }
         return count == 0 ? 0 : total / count;
      } else {
         return order.getUnitPrice();
      }
   }
   
   String getFormattedPrice() {
      // Multi rows format through formatAmount with "" as the fallback; single rows use
      // Order.formatAmount only when the value is valid.
      return isMultiRow() ? 
                       formatAmount(quantityValue, "") :
                       Logger.isValid(quantityValue) ? 
                         Order.formatAmount(
                             quantityValue,
                             order.getStatus(), 
                             order.getPriceFormat(), 
                             order.getInstrument()) : "";
   }

   /**
    * Preference order: an invalid value gives ifNull, then market rules with their own price
    * format, then the context's NumberFormat (skipped for hidden rows) scaled by multiplier and
    * price factor, then Order.formatAmount scaled by the factor alone. Example: value 2.5,
    * multiplier 100 and factor 1 format 250.
    */
   private String formatAmount(double value, String ifNull) {
      MarketRules mrules = findMarketRule();
      if (!Logger.isValid(value)) {
         return ifNull;
      }
      if (mrules != null && mrules.hasPriceFormat()) {
         return mrules.formatPrice(value);
      }
      NumberFormat format = context.getNumberFormat();
      if (format != null && !hidden) {
         return format.format(value * getMultiplier() * order.getPriceFactor());
      }
      return Order.formatAmount(value * order.getPriceFactor(), order.getStatus(), order.getPriceFormat(), order.getInstrument());
   }

   public void onEvent(Order order, CorporateHotkeyEntry entry, PositionUpdate pos,
                       double posValue) {
      
      // The event arguments are ignored; OrderEventTask is queued through Logger.runLater and
      // receives only the row.
      Logger.runLater(new OrderEventTask(this));
   }

   private void computeTotals() {

      double total = 0;
      int size = children.size();
      for (int i = 0; i < size; ++i) {
         Order check = children.orderAt(i);
         // In multi rows, cross children are left out of the plain quantity sum.
         if (check.isCross() && isMultiRow()) {
            continue;
         }
         // Done children add their cumulative quantity when it is known; all others add their full
         // quantity.
         if (check.isDone()) {
            double qty = check.getCumulativeQuantity();
            if (qty != Double.MAX_VALUE) {
               total += qty;
            }
         } else {
            total += check.getQuantity();
         }
      }
      if (size > 1) {
         // When the first child is a cross, the total becomes the larger of two sums: children on
         // the first child's side and children on the other side. Example: sides '1' 100, '2' 60,
         // '2' 30 give max(100, 90) = 100.
         if (children.orderAt(0).isCross()) {
            int longTotal = 0;
            int shortTotal = 0;
            boolean isLong = children.orderAt(0).getSide() == '1';
            boolean thisIsLong;
            for (int i = 0; i < size; ++i) {
               Order check = children.orderAt(i);
               thisIsLong = check.getSide() == '1';
               int partialTotal = check.getQuantity();
               if (thisIsLong == isLong) {
                  longTotal += partialTotal;
               } else {
                  shortTotal += partialTotal;
               }
            }
            total = Math.max(longTotal, shortTotal);
         }
      }
      if (size > 1) {
         // For group trades, the first child on a primary account supplies the total and the party
         // group label. If no child qualifies, the total stays as it was and partyGroup keeps its
         // earlier value.
         if (children.orderAt(0).isGroupTrade()) {
            for (int i = 0; i < size; ++i) {
               Order check = children.orderAt(i);
               if (check.getAccount().isPrimary()) {
                  total = check.getQuantity();
                  partyGroup = new PartyGroup(check.getLabel(), null);
                  break;
               }
            }
         }
      }
      // A flagged row gets a record tag looked up by security name, and every child is marked.
      if (flagged) {
         recordTag = new RecordTag(ConfigEntry.lookup(order.getSecurity().getName()).toString());
         for (Iterator it = children.iterator(); it.hasNext(); ) {
            ((Order) it.next()).setMarked(true);
         }
      }
      if (order.isTransfer()) {
         // Transfers use a signed quantity. When not reversed, side '1' is negative; when
         // reversed, side '2' is negative. Example: a non-reversed side '1' transfer of 50 gives
         // -50.
         total = order.isReversed() ?
                   order.getSide() == '2' ? -order.getQuantity() : order.getQuantity() :
                   order.getSide() == '1' ? -order.getQuantity() : order.getQuantity();
      }
      // Single-child and empty rows stop here, so the lead order is only detected for multi rows.
      if (size <= 1) {
         sortValue = total;
         return;
      }
      // leadOrder is set only when all leading children share one security, and it is then the
      // first of them; otherwise it keeps its earlier value.
      if (order.getSecurity().isComposite()) {
         List slist = new ArrayList();
         Set clist = new HashSet();
         for (Iterator it = children.iterator(); it.hasNext(); ) {
            Order child = (Order) it.next();
            if (child.getSecurity().isLeading()) {
               slist.add(child);
               clist.add(child.getSecurity());
            }
         }
         if (clist.size() == 1) {
            leadOrder = (Order) slist.get(0);
         }
      }
      sortValue = total;
   }

   boolean containsOrder(Order order) {
      return children.contains(order);
   }

   /**
    * Multi rows count as empty leaves while unselected. In a collapsed context no other row does,
    * and outside it only unselected group orders do.
    */
   public boolean isEmptyLeaf() {

      return isMultiRow() ? !selected : 
                context.isCollapsed() ? false :
                   isGroupOrder() ? !selected : false;
   }

   boolean isSingle() {
      return (children.size() == 1 ? 1 : 0) != 0;
   }

   private void updateFlags() {

      boolean flagged = order.isFlagged();
      // Walks the children from the end and stops at the first flagged one, unless the row's own
      // order is already flagged.
      for (int i = children.size() - 1; i >= 0 && !flagged; --i) {
         flagged = children.orderAt(i).isFlagged();
      }
      anyFlagged = flagged;
   }

   public String toDisplayString() {
      
      StringBuffer text = new StringBuffer();
      text.append(getStatusText());
      text.append(" ");
      text.append(getRoundedValue());
      text.append(" ");
      text.append(getTicker());
      text.append(" ");
      text.append(order.getLabel());
      text.append(" at: ");
      text.append(getFormattedValue());
      text.append(" ");
      text.append(order.getState());
      return text.toString();
   }
   
   private String formatDate(jutils.MarketCalendar date) {
      // Today's dates are shown as a time, other dates as a date.
      return date.isToday() ? date.formatTime() : date.formatDate();
   }
  
   private MarketRules findMarketRule() {
      
      // Group orders with an instrument use the instrument's rules; every other case goes to the
      // registry by status and exchange.
      MarketRules mrules = isGroupOrder() && order.getInstrument() != null ?
                             order.getInstrument().getMarketRules() : null;
      return mrules != null ? mrules :
               ClientApplication.getInstance().getMarketRulesRegistry().find(order.getStatus(), order.getExchange());
   }
   
   private int getMultiplier() {
      // A multiplier of 0 from the rules is never cached, so the lookup repeats on each call.
      if (cachedMultiplier == 0) {
         MarketRules mrules = findMarketRule();
         cachedMultiplier = mrules == null ? 1 : mrules.getMultiplier();
      }
      return cachedMultiplier;
   }
   
   /**
    * Keeps the newest last-update time among the children and skips null dates. With no dated
    * child, latestTime is 0 and the text is null. The locals shadow the fields until the final
    * assignments.
    */
   private void updateLatestTime() {
      
      jutils.MarketCalendar latestDate = null;
      long latestTime = 0L;
      for (Iterator it = children.iterator(); it.hasNext(); ) {
         Order order = (Order) it.next();
         jutils.MarketCalendar date = order.getLastUpdate();
         if (date == null) {
            continue;
         }
         long time = date.getTimeInMillis();
         if (time > latestTime) {
            latestDate = date;
            latestTime = latestDate.getTimeInMillis();
         }
      }
      this.latestTime = latestTime;
      this.latestTimeText = latestDate == null ? null : formatDate(latestDate);
   }
   
   String getDisplayName() {
      
      // Priority: explicit label, then the party group name, then the order's label.
      return label != null ? label :
               partyGroup != null ? partyGroup.getName() : order.getLabel();
   }

   /**
    * Walks the parent chain recursively. A null candidate matches at the top of every chain, so it
    * returns true for any row.
    */
   public boolean hasAncestor(OrderRow candidate) {
      if (parentRow == candidate) {
         return true;
      }
      return parentRow == null ? false : parentRow.hasAncestor(candidate);
   }

   public String getSingleName() {
      return children.size() == 1 ? order.getName() : "";
   }

   /**
    * i must lie between 0 and this row's depth. Any other value reaches a row without a parent and
    * throws NullPointerException.
    */
   public OrderRow getAncestorAt(int i) {

      return depth == i ? this : parentRow.getAncestorAt(i);
   }
   
   /**
    * Removes this row as a listener from its own order and from every child.
    */
   public void attachToRows() {
      if (order != null) {
         order.removeRowListener(this);
      }
      for (int i = 0; i < children.size(); ++i) {
         children.orderAt(i).removeRowListener(this);
      }
   }
   
   public boolean isTradable() {
      
      // Pending orders that are not linked are decided by the order book alone. Every other order
      // goes to the trading policy.
      boolean val = order.isPending();
      if (val) {
         val = order.isLinked();
         if (!val) {
            return ClientApplication.getInstance().getOrderBook().canTrade(order);
         }
      }
      val = ClientApplication.getInstance().getServices().getTradingService().getPolicy().allows(order);
      return val;
   }

   String getDisplayValue() {
      String value = null;
      // For multi rows and averaged orders with fills, workingValue is formatted unconditionally
      // when there is no number format or the row is hidden, and otherwise only when it is valid.
      if (isMultiRow() || (order.hasFills() && order.isAveraged())) {
         value = context.getNumberFormat() == null ? 
                   Logger.formatValue(workingValue) : hidden ?
                     Logger.formatValue(workingValue) :
                       Logger.isValid(workingValue) ? 
                         Logger.formatValue(workingValue) : null;
      }
      // Falls back to the order's own evaluation value when it is valid, and to null when it is
      // not.
      if (value == null) {
         EvaluationRequest val = order.getEvaluation();
         double realWorking = val == null ? Double.MAX_VALUE :
                                !val.isValid() ? Double.MAX_VALUE : 
                                  order.getEvaluation().getValue();
         
         value = Logger.hasValue(realWorking) ? Logger.formatValue(realWorking) : null;
      }
      return value;
   }
   
   public String toString() {
      // The depth is prefixed with no separator, for example "2" followed by the order's text.
      return "" + depth + order.toString();
   }

   // accessors used by the row's helper listeners
   static Order orderOf(OrderRow row) {
      return row.order;
   }

   static TradeContext contextOf(OrderRow row) {
      return row.context;
   }

   /**
    * Gives same-package helpers access to the private refresh, including its size-based choice
    * between immediate and delayed recalculation.
    */
   static void refreshRow(OrderRow row, boolean reply) {
      row.refresh(reply);
   }
}
