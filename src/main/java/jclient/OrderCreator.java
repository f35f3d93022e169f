package jclient;

import jalrotor.def.AccountSpec;
import java.util.HashMap;
import java.util.Map;
import jfa.allocations.AllocationParams;
import jfa.profiles.AllocationProfile;
import norrivio.Attributes;
import trader.order.EditorType;
import trader.order.OrderSource;

public class OrderCreator {
    private final Map<String, Object> values = new HashMap<>();

    private OrderSource source;
    private PriceType priceType = PriceType.DEFAULT;

    public OrderCreator(OrderSource source) {
        this.source = source;
    }

    public static OrderCreator forSource(OrderSource source) {
        return new OrderCreator(source);
    }

    /** A new order of the source, buying until its side is turned. */
    public static OrderCreator create(OrderSource source) {
        OrderCreator creator = new OrderCreator(source);
        creator.setSide('1');
        return creator;
    }

    public OrderSource getSource() {
        return source;
    }

    public void setSource(OrderSource source) {
        this.source = source;
    }

    public PriceType getPriceType() {
        return priceType;
    }

    public void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    public char getSide() {
        Object side = values.get("side");
        return side instanceof Character ? (Character) side : '0';
    }

    /** The order the creator describes; a new, untransmitted one until one is set. */
    public Order getOrder() {
        Order order = (Order) values.get("order");
        if (order == null) {
            order = new Order();
            values.put("order", order);
        }
        return order;
    }

    public static OrderCreator forReverse(Object value, double quantity) {
        OrderCreator creator = new OrderCreator(OrderSource.REVERSE);
        creator.values.put("reverseOf", value);
        creator.setQuantity(quantity);
        return creator;
    }

    public void setLimitPrice(Object value) {
        values.put("limitPrice", value);
    }

    public void setQuantitySpec(Object value) {
        values.put("quantitySpec", value);
    }

    public pelbetec.selection.QuantitySpecification getQuantitySpec() {
        return (pelbetec.selection.QuantitySpecification) values.get("quantitySpec");
    }

    public void setRebate(Object value) {
        values.put("rebate", value);
    }

    public char action() {
        Object value = values.get("action");
        return value instanceof Character ? (Character) value : '\0';
    }

    public Attributes getAttributes() {
        Object value = values.get("attributes");
        if (!(value instanceof Attributes)) {
            value = new Attributes();
            values.put("attributes", value);
        }
        return (Attributes) value;
    }

    public int getAuxValue() {
        Object value = values.get("auxValue");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public double getLimitPrice() {
        Object value = values.get("limitPrice");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public void setOrderId(int orderId) {
        values.put("orderId", orderId);
    }

    /** The settings of the order's account: whether it may place orders in a cash amount. */
    public AccountSettings getAccountSettings() {
        Object value = values.get("accountSettings");
        if (!(value instanceof AccountSettings)) {
            value = new AccountSettings();
            values.put("accountSettings", value);
        }
        return (AccountSettings) value;
    }

    /** The account's base currency, the session's unless set. */
    public AccountSettings getCurrencySettings() {
        return getAccountSettings();
    }

    /** The order's details as the algo handler fills them: the order itself. */
    public OrderCreator getOrderInfo() {
        return this;
    }

    public void setAlgoExchanges(norrivio.algo.AlgoExchangesMap exchanges) {
        values.put("algoExchanges", exchanges);
    }

    public norrivio.algo.AlgoExchangesMap getAlgoExchanges() {
        return (norrivio.algo.AlgoExchangesMap) values.get("algoExchanges");
    }

    public int getOrderId() {
        Object value = values.get("orderId");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public jibtypes.OrderState getOrderState() {
        return (jibtypes.OrderState) values.get("orderState");
    }

    public double getPrice() {
        Object value = values.get("price");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public int getQuantity() {
        Object value = values.get("quantity");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void setAccount(AccountSpec accountSpec) {
        values.put("account", accountSpec);
    }

    public AccountSpec getAccount() {
        return (AccountSpec) values.get("account");
    }

    /** The order's account details: its clearing. */
    public OrderCreator getAccountInfo() {
        return this;
    }

    public norrivio.attribs.Clearing getClearing() {
        return (norrivio.attribs.Clearing) values.get("clearing");
    }

    public void setClearing(norrivio.attribs.Clearing clearing) {
        values.put("clearing", clearing);
    }

    public void setAction(char ch) {
        values.put("action", ch);
    }

    public void setAllocation(AllocationParams allocationParams) {
        values.put("allocation", allocationParams);
    }

    public void setAllocationParams(AllocationParams allocationParams) {
        values.put("allocationParams", allocationParams);
    }

    /**
     * Allocates the order by the profile: its size becomes the sum of the accounts' shares in whole
     * lots of the given size. When closing, every share is kept whole, so a position is closed
     * entirely.
     */
    public void setAllocationProfile(AllocationProfile allocationProfile, boolean closing, int lotSize) {
        values.put("allocationProfile", allocationProfile);
        int lot = Math.max(1, lotSize);
        double total = 0;
        for (Object o : allocationProfile.getAllocations()) {
            double amount = ((jfa.profiles.Allocation) o).getAmount();
            total += closing ? amount : Math.floor(amount / lot) * lot;
        }
        setSize((int) Math.round(total));
    }

    public AllocationProfile getAllocationProfile() {
        return (AllocationProfile) values.get("allocationProfile");
    }

    public void setConfirmed(boolean enabled) {
        values.put("confirmed", enabled);
    }

    public void setEditorType(EditorType editorType) {
        values.put("editorType", editorType);
    }

    public void setExchange(String text) {
        values.put("exchange", text);
    }

    public void setLegOpenClose(int[] ints) {
        values.put("legOpenClose", ints);
    }

    public void setLegPrices(double[] doubles) {
        values.put("legPrices", doubles);
    }

    public void setShortSaleSlots(ShortSaleSlot[] slots) {
        values.put("shortSaleSlots", slots);
    }

    public void setOpenClose(char ch) {
        values.put("openClose", ch);
    }

    public void setOrderDefault(Object value) {
        values.put("orderDefault", value);
    }

    public void setOrderType(char ch) {
        values.put("orderType", ch);
    }

    public void setQuantity(int value) {
        values.put("quantity", value);
    }

    public void setSide(char ch) {
        values.put("side", ch);
    }

    public void setSize(int value) {
        values.put("size", value);
    }

    public void setState(jibtypes.OrderState orderState) {
        values.put("state", orderState);
    }

    public void setTif(jibtypes.OrderState orderState) {
        values.put("tif", orderState);
    }

    public void setTransmit(boolean enabled) {
        values.put("transmit", enabled);
    }

    public boolean isTransmit() {
        return Boolean.TRUE.equals(values.get("transmit"));
    }

    public int size() {
        Object value = values.get("size");
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * An order that closes percent of a position of the given size (negative: short): it sells a
     * long and buys back a short, at the contract's bid/ask midpoint (none known: at market).
     */
    public static OrderCreator forClose(ErrorCodes contract, AccountSpec account, double size, int percent, OrderSource source, ClosePosition close) {
        OrderCreator creator = new OrderCreator(source);
        creator.setSide(size > 0 ? '2' : '1');
        creator.setQuantity(Math.abs(size) * percent / 100);
        MarketData data = contract.marketData();
        // the midpoint on the contract's price increment
        jmarketrules.MarketRules rules = contract.getMarketRules() != null ? contract.getMarketRules() : jmarketrules.MarketRules.DEFAULT;
        creator.setLimitPrice(data.getBid() > 0 && data.getAsk() > 0 ? rules.roundToTick((data.getBid() + data.getAsk()) / 2) : 0.0);
        creator.setAccount(account);
        creator.setClosePosition(close);
        return creator;
    }

    public <R> R setClosePosition(Object a0) {
        values.put("closePosition", a0);
        return null;
    }

    public void setOrderType(jibtypes.OrderState orderType) {
        values.put("orderTypeState", orderType);
    }

    public OrderCreator copy() {
        OrderCreator copy = new OrderCreator(source);
        copy.values.putAll(values);
        copy.values.remove("attributes");
        copy.priceType = priceType;
        return copy;
    }

    public void setQuantity(double value) {
        setQuantity((int) Math.round(value));
    }

    public void setExchange(PrimaryExchange exchange) {
        setExchange(exchange == null ? null : exchange.getName());
    }

    /** The details of the order being made are kept with the creator. */
    public OrderCreator orderDetails() {
        return this;
    }

    public double buyAmount() {
        Object value = values.get("buyAmount");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public void setBuyAmount(double amount) {
        values.put("buyAmount", amount);
    }

    public double sellAmount() {
        Object value = values.get("sellAmount");
        return value instanceof Double ? (Double) value : 0.0;
    }

    public void setSellAmount(double amount) {
        values.put("sellAmount", amount);
    }

    public String getModelCode() {
        return (String) values.get("modelCode");
    }

    public void setModelCode(String modelCode) {
        values.put("modelCode", modelCode);
    }

    public jfa.allocations.ChameleonParams chameleonParams() {
        return (jfa.allocations.ChameleonParams) values.get("chameleonParams");
    }

    public void setChameleonParams(jfa.allocations.ChameleonParams params) {
        values.put("chameleonParams", params);
    }

    public String getUser() {
        return (String) values.get("user");
    }

    public void setUser(String user) {
        values.put("user", user);
    }
}
