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

public class Order implements jfix.BaseOrder {
    private final Map<String, Object> values = new HashMap<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public Order() {
    }

    public Order(Order other) {
        values.putAll(other.values);
    }

    public void addListener(TableCellModel tableCellModel) {
        listeners.add(tableCellModel);
    }

    public boolean canTransmit() {
        Object value = values.get("canTransmit");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void clearChanges() {
    }

    public void copyFrom(Order order) {
        values.putAll(order.values);
    }

    public String describe(int value) {
        return null;
    }

    public ErrorCodes details() {
        return (ErrorCodes) values.get("details");
    }

    public Object format(boolean enabled, boolean enabled1) {
        return null;
    }

    public String formatPrice(double value, MarketRules marketRules) {
        return null;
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
        return (AllocationProfile) values.get("allocation");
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

    public Attributes getAttributes() {
        return (Attributes) values.get("attributes");
    }

    public double getBidPrice() {
        Object value = values.get("bidPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getConid() {
        Object value = values.get("conid");
        return value instanceof Integer ? (Integer) value : 0;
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

    public Attribute getDirectPosition() {
        return (Attribute) values.get("directPosition");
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

    public Object getLimitPriceText(boolean enabled) {
        return null;
    }

    public int getLotSize() {
        Object value = values.get("lotSize");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public MarketRules getMarketRules() {
        return (MarketRules) values.get("marketRules");
    }

    public int getMultiplier() {
        Object value = values.get("multiplier");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getNetPrice() {
        Object value = values.get("netPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public double getOffset() {
        Object value = values.get("offset");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getOrderId() {
        Object value = values.get("orderId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public jibtypes.OrderState getOrderType() {
        return (jibtypes.OrderState) values.get("orderType");
    }

    public Order getParent() {
        return (Order) values.get("parent");
    }

    public Order getParentOrder() {
        return (Order) values.get("parentOrder");
    }

    public Attribute getPosition() {
        return (Attribute) values.get("position");
    }

    public double getPrice() {
        Object value = values.get("price");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public String getPriceText(boolean enabled) {
        return null;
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
        return (MarketRules) values.get("rules");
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
        return null;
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

    public boolean isActive() {
        Object value = values.get("active");
        return value instanceof Boolean ? (Boolean) value : false;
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

    public boolean isAllowed() {
        Object value = values.get("allowed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isCancelable() {
        Object value = values.get("cancelable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isChild() {
        Object value = values.get("child");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isChildEditable() {
        Object value = values.get("childEditable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isClosed() {
        Object value = values.get("closed");
        return value instanceof Boolean ? (Boolean) value : false;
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

    public boolean isDraft() {
        Object value = values.get("draft");
        return value instanceof Boolean ? (Boolean) value : false;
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

    public boolean isLocked() {
        Object value = values.get("locked");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLong() {
        Object value = values.get("long");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModifiable() {
        Object value = values.get("modifiable");
        return value instanceof Boolean ? (Boolean) value : false;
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

    public boolean isSubmitted() {
        Object value = values.get("submitted");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSupported() {
        Object value = values.get("supported");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isTransmitted() {
        Object value = values.get("transmitted");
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

    public void markSent() {
    }

    public void removeListener(TableCellModel tableCellModel) {
        listeners.remove(tableCellModel);
    }

    public void revert() {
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

    public void setLadder(Object value) {
        values.put("ladder", value);
    }

    public void setOrderType(jibtypes.OrderState orderState) {
        values.put("orderType", orderState);
    }

    public void setPrice(double value) {
        values.put("price", value);
    }

    public void setPrimaryPrice(double value) {
        values.put("primaryPrice", value);
    }

    public void setQuantity(int value) {
        values.put("quantity", value);
    }

    public void setSecondaryPrice(double value) {
        values.put("secondaryPrice", value);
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

    public Attributes v() {
        return (Attributes) values.get("v");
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
        ClientApplication application = getApplication();
        return application != null ? application : ClientApplication.getInstance();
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

    public MarketRules getDisplayRules() {
        return null;
    }
}
