package jclient;

import jalrotor.def.AccountSpec;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import jfa.profiles.AllocationProfile;
import jfix.SecurityType;
import jmarketrules.MarketRules;
import jtable.basic.TableCellModel;
import norrivio.Attribute;
import norrivio.Attributes;
import trader.order.OrderSource;

public class Order implements jfix.BaseOrder, jfix.Order {
    private final Map<String, Object> values = new HashMap<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public Order() {
    }

    public Order(Order other) {
        values.putAll(other.values);
    }

    /** The quote the order was priced against (as FIX tag 198 gives it), made on first use. */
    public synchronized OrderQuote getQuote() {
        OrderQuote quote = (OrderQuote) values.get("quote");
        if (quote == null) {
            quote = new OrderQuote();
            values.put("quote", quote);
        }
        return quote;
    }

    public void addListener(TableCellModel tableCellModel) {
        listeners.add(tableCellModel);
    }

    public void addListener(OrderModelListener listener) {
        listeners.add(listener);
    }

    /** Sets the size, as an FX leg calculation gives it, and tells the order's listeners. */
    public void apply(int quantity) {
        setQuantity(quantity);
    }

    private void fireChanged() {
        for (Object listener : listeners) {
            if (listener instanceof OrderModelListener) {
                ((OrderModelListener) listener).orderChanged(this);
            }
        }
    }

    /** An order can go out while it has a contract and has not been sent, or is working with changes not sent yet. */
    public boolean canTransmit() {
        return getContract() != null && (getLifecycleState() == OrderState.newStateOf(this) || isCancelable() && hasChanges());
    }

    /** The values the user may change on an order (size, prices, side, type), as last saved. */
    private static final String[] EDITABLE = {"quantity", "primaryPrice", "auxPrice", "secondaryPrice", "stopPrice", "stopLimitPrice", "orderType", "netPrice", "action"};
    private Map<String, Object> saved;
    // the saved values before the last change sent: the ones the server keeps if it refuses that change
    private Map<String, Object> held;

    /** Whether the size, prices, side or type differ from the saved ones. */
    private synchronized boolean hasChanges() {
        for (String key : EDITABLE) {
            if (saved != null && !java.util.Objects.equals(saved.get(key), values.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The order's present size, prices, side and type become its saved ones. */
    public synchronized void clearChanges() {
        saved = new HashMap<>();
        for (String key : EDITABLE) {
            if (values.containsKey(key)) {
                saved.put(key, values.get(key));
            }
        }
    }

    public void copyFrom(Order order) {
        values.putAll(order.values);
    }

    /** What is wrong with the size as the order's new size: less than its filled quantity; null when it fits. */
    public String describe(int value) {
        double filled = getFilledQuantity();
        if (filled > 0 && Math.abs(value) < filled) {
            java.text.NumberFormat format = java.text.NumberFormat.getIntegerInstance();
            return "The size " + format.format(value) + " is less than the filled quantity " + format.format((long) filled);
        }
        return null;
    }

    /** The allocation of the order among accounts: its allocation profile. */
    public AllocationProfile allocationInfo() {
        return getAllocation();
    }

    /** Whether the order's quantity is bought (true) or sold. */
    public boolean getQuantityType() {
        return jfix.Sides.isBuy(getSide());
    }

    public ErrorCodes details() {
        return (ErrorCodes) values.get("details");
    }

    /** The size as shown in a size cell (grouped whole number); null when the order has none. */
    public Object format(boolean enabled, boolean enabled1) {
        return getQuantity() == 0.0 ? null : java.text.NumberFormat.getIntegerInstance().format((long) getQuantity());
    }

    public String formatPrice(double value, MarketRules marketRules) {
        return (marketRules != null ? marketRules : getMarketRules()).formatPrice(value);
    }

    public AccountSpec getAccount() {
        return (AccountSpec) values.get("account");
    }

    public String getAccountId() {
        return (String) values.get("accountId");
    }

    public String getAlertText() {
        return (String) values.get("alertText");
    }

    public AllocationProfile getAllocation() {
        return (AllocationProfile) values.get("allocationProfile");
    }

    public AllocationProfile getAllocationProfile() {
        return getAllocation();
    }

    /** Allocates the order by the profile, routed to the exchange. */
    public void applyAllocationProfile(AllocationProfile allocationProfile, boolean enabled, String exchange) {
        setAllocationProfile(allocationProfile);
        if (exchange != null) {
            values.put("exchange", exchange);
            values.put("routingExchange", exchange);
        }
    }

    public double getAmount() {
        Object value = values.get("amount");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public ClientApplication getApplication() {
        Object application = values.get("application");
        return application != null ? (ClientApplication) application : ClientApplication.getInstance();
    }

    public double getAskPrice() {
        Object value = values.get("askPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    /** The open/close codes of the legs of a combo order, one per leg of its contract. */
    public synchronized jalrorio.LegOpenClose getComboLegs() {
        Object value = values.get("comboLegs");
        if (!(value instanceof jalrorio.LegOpenClose)) {
            jalrorio.LegBag legs = getContract() == null ? null : getContract().getLegs();
            value = new jalrorio.LegOpenClose(legs == null ? 0 : legs.size());
            values.put("comboLegs", value);
        }
        return (jalrorio.LegOpenClose) value;
    }

    public Attributes getOrderAttributes() {
        return getAttributes();
    }

    /** The price rule (tick sizes) of the order's market rules, or null. */
    public jmarketrules.PriceRule getPriceRule() {
        MarketRules rules = getMarketRules();
        return rules == null ? null : rules.getPriceRule();
    }

    public Attributes getAttributes() {
        Object value = values.get("attributes");
        if (!(value instanceof Attributes)) {
            value = new Attributes();
            values.put("attributes", value);
        }
        return (Attributes) value;
    }

    public double getBidPrice() {
        Object value = values.get("bidPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getConid() {
        return getContract() != null ? getContract().getConid() : 0;
    }

    public ErrorCodes getContext() {
        return (ErrorCodes) values.get("context");
    }

    public ErrorCodes getContract() {
        return (ErrorCodes) values.get("contract");
    }

    public int getCount() {
        Object value = values.get("count");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getCurrency() {
        return (String) values.get("currency");
    }

    public String getDateText(boolean enabled, boolean enabled1) {
        return null;
    }

    public int getDecimals() {
        Object value = values.get("decimals");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The position attribute read directly; the order's position attribute unless one is set. */
    public Attribute getDirectPosition() {
        Object value = values.get("directPosition");
        return value instanceof Attribute ? (Attribute) value : getPosition();
    }

    public ErrorCodes getErrorCodes() {
        return (ErrorCodes) values.get("errorCodes");
    }

    public String getExpiryText(boolean enabled) {
        return null;
    }

    public double getFilledQuantity() {
        Object value = values.get("filledQuantity");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getId() {
        Object value = values.get("id");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getLastPrice() {
        Object value = values.get("lastPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    /** The limit price by the order's rules (raw: unrounded); null when none is set. */
    public Object getLimitPriceText(boolean enabled) {
        return priceText(getPrice(), enabled);
    }

    private String priceText(double price, boolean raw) {
        if (price == 0.0 || price == Double.MAX_VALUE || Double.isNaN(price)) {
            return null;
        }
        return raw ? String.valueOf(price) : getEditRules().formatPrice(price);
    }

    /** The order's lot size, else its contract's; 1 when neither has one. */
    public int getLotSize() {
        Object value = values.get("lotSize");
        if (value instanceof Integer && (Integer) value > 0) {
            return (Integer) value;
        }
        ErrorCodes contract = getContract();
        return contract != null && contract.getLotSize() > 0 ? contract.getLotSize() : 1;
    }

    /** The order's market rules: set on it, else its contract's, else the default rules. */
    public MarketRules getMarketRules() {
        Object value = values.get("marketRules");
        if (value instanceof MarketRules) {
            return (MarketRules) value;
        }
        ErrorCodes contract = getContract();
        return contract != null && contract.getMarketRules() != null ? contract.getMarketRules() : MarketRules.DEFAULT;
    }

    public int getMultiplier() {
        Object value = values.get("multiplier");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getNetPrice() {
        Object value = values.get("netPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    /** The offset of a relative order; Double.MAX_VALUE when unset. */
    public double getRelativeOffset() {
        Object value = values.get("relativeOffset");
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public void setRelativeOffset(double value) {
        values.put("relativeOffset", value);
        fireChanged();
    }

    /** Which of the order's prices was last set from a price holder. */
    public jibtypes.OrderType$OrderPriceType getPriceType() {
        return (jibtypes.OrderType$OrderPriceType) values.get("priceType");
    }

    public void setPriceType(jibtypes.OrderType$OrderPriceType type) {
        values.put("priceType", type);
    }

    public double getOffset() {
        Object value = values.get("offset");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getOrderId() {
        Object value = values.get("orderId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setOrderId(int orderId) {
        values.put("orderId", orderId);
    }

    public jibtypes.OrderState getOrderType() {
        return (jibtypes.OrderState) values.get("orderType");
    }

    public Order getParent() {
        return (Order) values.get("parent");
    }

    public void setParent(Order parent) {
        values.put("parent", parent);
    }

    public Order getParentOrder() {
        return (Order) values.get("parentOrder");
    }

    /** The order's position attribute, made on first use. */
    public Attribute getPosition() {
        Object value = values.get("position");
        if (!(value instanceof Attribute)) {
            value = new norrivio.attribs.OrderPosition(this);
            values.put("position", value);
        }
        return (Attribute) value;
    }

    /** The limit price: the primary price the order is sent with (tag 44). */
    public double getPrice() {
        return getPrimaryPrice();
    }

    public String getPriceText(boolean enabled) {
        return priceText(getPrice(), enabled);
    }

    public double getPrimaryPrice() {
        Object value = values.get("primaryPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public double getQuantity() {
        Object value = values.get("quantity");
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public String getQuantityText() {
        return (String) values.get("quantityText");
    }

    public double getReferencePrice() {
        Object value = values.get("referencePrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public String getRegion() {
        return (String) values.get("region");
    }

    public Report getReport() {
        return (Report) values.get("report");
    }

    public MarketRules getRules() {
        Object value = values.get("rules");
        return value instanceof MarketRules ? (MarketRules) value : getMarketRules();
    }

    public double getSecondaryPrice() {
        Object value = values.get("secondaryPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public SecurityType getSecurityType() {
        return (SecurityType) values.get("securityType");
    }

    public char getSide() {
        Object value = values.get("side");
        if (!(value instanceof Character) && getAction() != null)
            return getFixSide();
        return value instanceof Character ? (Character) value : '\0';
    }

    public OrderSource getSource() {
        return (OrderSource) values.get("source");
    }

    public jibtypes.OrderState getState() {
        return (jibtypes.OrderState) values.get("state");
    }

    public int getStatus() {
        Object value = values.get("status");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getStepSize() {
        Object value = values.get("stepSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getStopLimitPrice() {
        Object value = values.get("stopLimitPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public double getStopPrice() {
        Object value = values.get("stopPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public Object getStopPriceText(boolean enabled) {
        return priceText(getStopPrice(), enabled);
    }

    public String getSymbol() {
        return (String) values.get("symbol");
    }

    public long getTimestamp() {
        Object value = values.get("timestamp");
        return value instanceof Long ? (Long) value : 0L;
    }

    public boolean hasAlert() {
        return values.get("alert") != null;
    }

    public boolean hasBuySide() {
        return values.get("buySide") != null;
    }

    public boolean hasDecimals() {
        return values.get("decimals") != null;
    }

    public boolean hasEntryElement() {
        return values.get("entryElement") != null;
    }

    public boolean hasSellSide() {
        return values.get("sellSide") != null;
    }

    public boolean inheritsParentHours() {
        Object value = values.get("inheritsParentHours");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Working: went out and is neither filled nor cancelled. */
    public boolean isActive() {
        return isCancelable();
    }

    public boolean isAlertConfirmed() {
        Object value = values.get("alertConfirmed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAlgo() {
        Object value = values.get("algo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAlgoOrder() {
        Object value = values.get("algoOrder");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isAllocated() {
        Object value = values.get("allocated");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Whether the order may be shown and acted on: so unless it was set otherwise. */
    public boolean isAllowed() {
        Object value = values.get("allowed");
        return value instanceof Boolean ? (Boolean) value : true;
    }

    /** The order went out and is neither cancelled nor filled: set explicitly, else by its lifecycle. */
    public boolean isCancelable() {
        Object value = values.get("cancelable");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        OrderState state = getLifecycleState();
        return !(state instanceof NewOrderState) && !(state instanceof NullOrderState) && !isClosed();
    }

    public boolean isChild() {
        Object value = values.get("child");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isChildEditable() {
        Object value = values.get("childEditable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The order is done (filled, or its cancel confirmed): set explicitly, else by its lifecycle. */
    public boolean isClosed() {
        Object value = values.get("closed");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return getLifecycleState() instanceof CancelConfirmedState || "Filled".equals(getStatusText());
    }

    public boolean isCombo() {
        Object value = values.get("combo");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isComboOrder() {
        Object value = values.get("comboOrder");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isDirectRouted() {
        Object value = values.get("directRouted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Still being written: not sent yet. */
    public boolean isDraft() {
        Object value = values.get("draft");
        return value instanceof Boolean ? (Boolean) value : getLifecycleState() instanceof NewOrderState;
    }

    public boolean isEditable() {
        Object value = values.get("editable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static boolean isEmpty(Order order) {
        return order == null;
    }

    public boolean isEnabled() {
        Object value = values.get("enabled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isFixedSize() {
        Object value = values.get("fixedSize");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isGrouped() {
        Object value = values.get("grouped");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isHedgeOrder() {
        Object value = values.get("hedgeOrder");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isInverted() {
        Object value = values.get("inverted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLayoutFixed() {
        Object value = values.get("layoutFixed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** A locked order takes no edits: set explicitly, else once it is done. */
    public boolean isLocked() {
        Object value = values.get("locked");
        return value instanceof Boolean ? (Boolean) value : isClosed();
    }

    public boolean isLong() {
        Object value = values.get("long");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** May still be changed: not filled or cancelled. */
    public boolean isModifiable() {
        Object value = values.get("modifiable");
        return value instanceof Boolean ? (Boolean) value : !isClosed();
    }

    public boolean isOwnedByUser() {
        Object value = values.get("ownedByUser");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isParentFilled() {
        Object value = values.get("parentFilled");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPegToBench() {
        Object value = values.get("pegToBench");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Marks the order as pegged to a benchmark: its peg-to-bench attributes apply and go out with it. */
    public void setPegToBench(boolean pegToBench) {
        values.put("pegToBench", pegToBench);
    }

    public boolean isPegged() {
        Object value = values.get("pegged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPending() {
        Object value = values.get("pending");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isPriceCheckSkipped() {
        Object value = values.get("priceCheckSkipped");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isReadOnly() {
        Object value = values.get("readOnly");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRelativePrice() {
        Object value = values.get("relativePrice");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isRestricted() {
        Object value = values.get("restricted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** N until the order is sent, then new. */
    public jfix.FixOrderState getFixState() {
        return getLifecycleState() instanceof NewOrderState ? jfix.FixOrderState.N : jfix.FixOrderState.NEW;
    }

    /** The order's contract as its attributes read it. */
    public ErrorCodes getContractInfo() {
        return getContract();
    }

    /** Where the order's attributes are edited: in a row of an order page. */
    public jibtypes.AttributeContext getAttributeContext() {
        return jibtypes.AttributeContext.INLINE;
    }

    public void setReferenceConId(int conid) {
        getAttributes().setReferenceConId(conid);
    }

    public SizeRules getSizeRules() {
        return new SizeRules(this);
    }

    /** The type is one of the types the order allows. */
    public boolean acceptsType(jibtypes.OrderState type) {
        jibtypes.ApplyColumnsTask types = jibtypes.OrderState.allowedTypes(this, getAttributes());
        return type != null && (types == null || types.contains(type));
    }

    public boolean isSubmitted() {
        Object value = values.get("submitted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSupported() {
        Object value = values.get("supported");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isTransmitted() {
        Object value = values.get("submitted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isUnlimited() {
        Object value = values.get("unlimited");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isWizardOrder() {
        Object value = values.get("wizardOrder");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isWorking() {
        Object value = values.get("working");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Marks the order as gone to the server (isSubmitted). */
    public void markSent() {
        values.put("submitted", true);
        synchronized (this) {
            if (hasChanges()) {
                held = saved;
            }
        }
        clearChanges();
    }

    public void removeListener(TableCellModel tableCellModel) {
        listeners.remove(tableCellModel);
    }

    public void removeListener(OrderModelListener listener) {
        listeners.remove(listener);
    }

    /** Puts back the size, prices, side and type last saved (when the order was placed or sent). */
    public void revert() {
        synchronized (this) {
            if (saved == null) {
                return;
            }
            for (String key : EDITABLE) {
                if (saved.containsKey(key)) {
                    values.put(key, saved.get(key));
                } else {
                    values.remove(key);
                }
            }
        }
        fireChanged();
    }

    /** The server refused the change last sent: the order gets back the values it holds (saved before that change). */
    public void revertRefused() {
        synchronized (this) {
            if (held != null) {
                saved = held;
            }
        }
        revert();
    }

    /** The account by its name. */
    public void setAccount(String account) {
        values.put("accountId", account);
        values.put("account", new AccountSpec(account));
    }

    /** The key of the order's type ("LMT", "MKT", ...), null while it has none. */
    public String getTypeCode() {
        return getOrderType() == null ? null : getOrderType().getKey();
    }

    public void setAccount(AccountSpec accountSpec) {
        values.put("account", accountSpec);
    }

    public void setAllocationProfile(AllocationProfile allocationProfile) {
        values.put("allocationProfile", allocationProfile);
    }

    public void setAuxPrice(double value) {
        values.put("auxPrice", value);
    }

    public void setContract(ErrorCodes errorCodes) {
        values.put("contract", errorCodes);
    }

    public void setError(ErrorCodes errorCodes) {
        values.put("error", errorCodes);
    }

    public void setLabel(String text) {
        values.put("label", text);
    }

    public String getLabel() {
        return (String) values.get("label");
    }

    public void setLadder(Object value) {
        values.put("ladder", value);
    }

    public void setOrderType(jibtypes.OrderState orderState) {
        values.put("orderType", orderState);
    }

    public void setNetPrice(double value) {
        values.put("netPrice", value);
    }

    public void setAlertConfirmed(boolean value) {
        values.put("alertConfirmed", value);
    }

    /** The limit price as typed; text that is not a price leaves the order's price as it is. */
    public void setLimitPrice(String text) {
        try {
            setPrimaryPrice(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            // not a price
        }
    }

    public void setPrice(double value) {
        setPrimaryPrice(value);
    }

    public void setPrimaryPrice(double value) {
        values.put("primaryPrice", value);
        fireChanged();
    }

    public void setQuantity(int value) {
        values.put("quantity", value);
        fireChanged();
    }

    public void setSecondaryPrice(double value) {
        values.put("secondaryPrice", value);
    }

    /** The number of the model plan step that made the order. */
    public void setSequence(int sequence) {
        values.put("sequence", sequence);
    }

    public int getSequence() {
        Object value = values.get("sequence");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /** The FIX side character: '1' buy, '2' sell, '5' sell short; the action follows it. */
    public void setSide(char side) {
        values.put("side", side);
        values.put("action", side == '2' || side == '5' ? jibtypes.OrderAction.SELL : jibtypes.OrderAction.BUY);
    }

    public void setSource(OrderSource orderSource) {
        values.put("source", orderSource);
    }

    public void setState(jibtypes.OrderState orderState) {
        values.put("state", orderState);
    }

    public void setStopLimitPrice(double value) {
        values.put("stopLimitPrice", value);
    }

    public void setStopPrice(double value) {
        values.put("stopPrice", value);
    }

    public boolean supportsReferenceContract() {
        Object value = values.get("supportsReferenceContract");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean usesAlternateFormat() {
        Object value = values.get("usesAlternateFormat");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The order's routing strategy. */
    public belvalio.RoutingStrategy getRoutingStrategy() {
        return norrivio.attribs.RoutingStrategyAttribute.getStrategy(this);
    }

    /** Whether the order's reserved size is left out of its additional parameters. */
    public boolean isExcludedFromParameters() {
        Object value = values.get("excludedFromParameters");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** Where the order is in its send, acknowledge and cancel cycle; new until sent. */
    public OrderState getLifecycleState() {
        Object value = values.get("lifecycle");
        return value instanceof OrderState ? (OrderState) value : OrderState.newStateOf(this);
    }

    public void setState(OrderState state) {
        values.put("lifecycle", state);
    }

    /** The reference (11) the order was last sent with, which its replies carry. */
    public String getOrderRef() {
        return (String) values.get("orderRef");
    }

    public void setOrderRef(String ref) {
        values.put("orderRef", ref);
    }

    public void setFilledQuantity(double quantity) {
        values.put("filledQuantity", quantity);
    }

    /** Filled in more than one execution: its fill price is an average. */
    public boolean isAveraged() {
        return Boolean.TRUE.equals(values.get("averaged"));
    }

    public void setAveraged(boolean value) {
        values.put("averaged", value);
    }

    public double getAvgFillPrice() {
        Object value = values.get("avgFillPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public void setAvgFillPrice(double price) {
        values.put("avgFillPrice", price);
    }

    /** The server's last word on the order: Submitted, Filled, Cancelled or Rejected (with its reason). */
    public String getStatusText() {
        return (String) values.get("statusText");
    }

    public void setStatusText(String text) {
        values.put("statusText", text);
    }

    public AccountSpec getAccountRef() {
        return getAccount();
    }

    /** The FIX side character: '1' buy, '2' sell. */
    public char getFixSide() {
        if (getAction() == null && values.get("side") instanceof Character) {
            return (Character) values.get("side");
        }
        return getAction() == jibtypes.OrderAction.BUY ? '1' : '2';
    }

    public OrderSettings getOrderSettings() {
        Object value = values.get("orderSettings");
        if (!(value instanceof OrderSettings)) {
            value = new OrderSettings();
            values.put("orderSettings", value);
        }
        return (OrderSettings) value;
    }

    public ClientApplication getClient() {
        return getApplication();
    }

    public static RequestHolder getRequestHolder(Order order) {
        Object value = order.values.get("requestHolder");
        if (!(value instanceof RequestHolder)) {
            value = new RequestHolder();
            order.values.put("requestHolder", value);
        }
        return (RequestHolder) value;
    }

    public jibtypes.OrderAction getAction() {
        return (jibtypes.OrderAction) values.get("action");
    }

    public void setAction(jibtypes.OrderAction action) {
        values.put("action", action);
    }

    public OrderGroup getGroup() {
        return (OrderGroup) values.get("group");
    }

    public void setGroup(OrderGroup group) {
        values.put("group", group);
        values.put("grouped", group != null);
    }

    public void setMultiplier(int value) {
        values.put("multiplier", value);
    }

    public void setInverted(boolean value) {
        values.put("inverted", value);
    }

    public void setApplication(ClientApplication application) {
        values.put("application", application);
    }

    /** The rules the order's prices are shown by: its market rules. */
    public MarketRules getDisplayRules() {
        return getMarketRules();
    }

    /** The exchange the order goes to: its contract's. */
    public Exchange getExchange() {
        Object id = values.get("exchangeId");
        return new Exchange(getContract() != null ? getContract().getExchange() : (String) values.get("exchange"),
                id instanceof Integer ? (Integer) id : Exchange.UNKNOWN_ID);
    }

    /** The exchange the order is routed to: the one set on it, else its exchange. */
    public String getRoutingExchange() {
        Object routing = values.get("routingExchange");
        return routing != null ? (String) routing : getExchange().getCode();
    }

    /** The record of the order's contract (its market data). */
    public ErrorCodes getRecord() {
        return getContract();
    }

    public OrderPermissions getPermissions() {
        return new OrderPermissions(this);
    }

    /** The rules the order's prices are edited with: its market rules. */
    public MarketRules getEditRules() {
        return getMarketRules();
    }

    public double getLegPrice(norrivio.attribs.combo.LeginPrio$Type leg) {
        Object value = values.get("legPrice." + leg);
        return value instanceof Double ? (Double) value : Double.MAX_VALUE;
    }

    public void setLegPrice(double price, norrivio.attribs.combo.LeginPrio$Type leg) {
        values.put("legPrice." + leg, price);
    }

    /** Sets the value of an attribute kind on the order. */
    public void setAttribute(Class type, double value) {
        getAttributes().setValue(type, value);
    }

    public void setPriceError(jibtypes.OrderType$OrderPriceType type, trader.common.OrderError error) {
        values.put("priceError." + type, error);
    }

    public trader.common.OrderError getPriceError(jibtypes.OrderType$OrderPriceType type) {
        return (trader.common.OrderError) values.get("priceError." + type);
    }

    /** The price as the text of the number, as it is compared with an entered price. */
    public String getPriceString() {
        return String.valueOf(getPrice());
    }

    public String getPriceText(jibtypes.OrderType$OrderPriceType type) {
        return (String) values.get("priceText." + type);
    }

    public jibtypes.OrderAction getSideAction() {
        return getAction();
    }

    public OrderLayout getLayout() {
        Object value = values.get("layout");
        if (!(value instanceof OrderLayout)) {
            value = new OrderLayout();
            values.put("layout", value);
        }
        return (OrderLayout) value;
    }

    public VolatilitySettings getVolatilitySettings() {
        Object value = values.get("volatilitySettings");
        if (!(value instanceof VolatilitySettings)) {
            value = new VolatilitySettings();
            values.put("volatilitySettings", value);
        }
        return (VolatilitySettings) value;
    }

    public OrderOffsets getOffsets() {
        Object value = values.get("offsets");
        if (!(value instanceof OrderOffsets)) {
            value = new OrderOffsets();
            values.put("offsets", value);
        }
        return (OrderOffsets) value;
    }

    public PriceFormatter getPriceFormatter() {
        return new PriceFormatter();
    }

    /** What entered prices are read against: the order's contract. */
    public ErrorCodes getParseOptions() {
        return getContract();
    }

    /**
     * The market value of the order's size in whole currency units, at its contract's current
     * price; 0 without a contract or a price.
     */
    public int getUnitCount() {
        ErrorCodes contract = getContract();
        double value = contract == null ? Double.MAX_VALUE : contract.getDisplay().valueOf(getQuantity(), contract);
        return value == Double.MAX_VALUE ? 0 : (int) Math.round(value);
    }

    /** The market of the order's contract: its exchange. */
    public String getMarketCode() {
        return getExchange().getCode();
    }

    public String getSymbolKey() {
        return getContract() != null ? getContract().getSymbol() : getSymbol();
    }
}
