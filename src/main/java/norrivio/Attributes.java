package norrivio;

import java.util.HashMap;
import java.util.Map;

import norrivio.attribs.Clearing;
import norrivio.attribs.slb.SLBOrderTypeEnum;

/**
 * The attributes of one order: attribute objects by class, and the plain values the order
 * ticket and hotkeys set. A value that was never set reads as unset (Double.MAX_VALUE for
 * prices, 0 or false otherwise).
 */
public class Attributes {

    private final Map<Class, Attribute> attributes = new HashMap<Class, Attribute>();
    private final Map<String, Object> values = new HashMap<String, Object>();

    public synchronized void add(Attribute attribute) {
        attributes.put(attribute.getClass(), attribute);
    }

    public synchronized Attribute findAttribute(Class type) {
        return attributes.get(type);
    }

    /** Removes an attribute, given as the attribute or its class. */
    public synchronized void remove(Object attribute) {
        attributes.remove(attribute instanceof Class ? (Class) attribute : attribute.getClass());
    }

    /**
     * The value an order holds for an attribute kind, kept under the kind's class name with a
     * lower-case first letter (Volatility.class is read back by getVolatility()).
     */
    public Object getValue(Class type) {
        return get(keyOf(type));
    }

    public void setValue(Class type, Object value) {
        set(keyOf(type), value);
    }

    public OrderPriceListener getPriceListener() {
        return (OrderPriceListener) get("priceListener");
    }

    public void setPriceListener(OrderPriceListener listener) {
        set("priceListener", listener);
    }

    private static String keyOf(Class type) {
        String name = type.getSimpleName();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized void set(String key, Object value) {
        values.put(key, value);
    }

    private double getDouble(String key) {
        Object v = get(key);
        return v == null ? Double.MAX_VALUE : ((Double) v).doubleValue();
    }

    private int getInt(String key) {
        Object v = get(key);
        return v == null ? 0 : ((Integer) v).intValue();
    }

    private boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    /** The order's open/close flag ("O", "C", or null for none). */
    public String getOpenClose() {
        return (String) get("openClose");
    }
    public void setOpenClose(String value) {
        set("openClose", value);
    }
    public Clearing getClearing() {
        return (Clearing) get("clearing");
    }

    public void setClearing(Clearing clearing) {
        set("clearing", clearing);
    }

    public SLBOrderTypeEnum getSlbOrderType() {
        return (SLBOrderTypeEnum) get("slbOrderType");
    }

    public void setSlbOrderType(SLBOrderTypeEnum type) {
        set("slbOrderType", type);
    }

    public long getDisplayQuantity() {
        Object v = get("displayQuantity");
        return v == null ? 0L : ((Long) v).longValue();
    }

    public void setDisplayQuantity(long quantity) {
        set("displayQuantity", Long.valueOf(quantity));
    }

    public boolean hasDefaultAttribute() {
        return get("defaultAttribute") != null;
    }

    public void setDefaultAttribute(long attribute) {
        set("defaultAttribute", Long.valueOf(attribute));
    }

    public boolean isNetPrice() {
        return getBoolean("netPrice");
    }

    public void setNetPrice(boolean netPrice) {
        set("netPrice", Boolean.valueOf(netPrice));
    }

    /** Whether the whole size is displayed. */
    public boolean isDisplayAll() {
        return getBoolean("displayAll");
    }

    public void setDisplayAll(boolean displayAll) {
        set("displayAll", Boolean.valueOf(displayAll));
    }

    /** The routed entity (destination) of the order. */
    public String getRoutedEntity() {
        return (String) get("routedEntity");
    }

    /** The kind of the routed entity, as its code. */
    public String getRoutedEntityType() {
        return (String) get("routedEntityType");
    }

    /** Keeps where the order was routed: the entity and the code of its kind. */
    public void setRoutedEntity(String entity, String type) {
        set("routedEntity", entity);
        set("routedEntityType", type);
    }

    public int getReferenceConId() {
        return getInt("referenceConId");
    }

    public void setReferenceConId(int conid) {
        set("referenceConId", Integer.valueOf(conid));
    }

    public String getReferenceExchange() {
        return (String) get("referenceExchange");
    }

    public void setReferenceExchange(String exchange) {
        set("referenceExchange", exchange);
    }

    public double getReferencePrice() {
        return getDouble("referencePrice");
    }

    public double getVolatility() {
        return getDouble("volatility");
    }

    public boolean hasConsent() {
        return getBoolean("consent");
    }

    public void setConsent(boolean consent) {
        set("consent", Boolean.valueOf(consent));
    }

    public void setNoPrice(boolean noPrice) {
        set("noPrice", Boolean.valueOf(noPrice));
    }

    public void setAccDistFields(feature.algotrader.AccDistFields fields) {
        set("accDistFields", fields);
    }

    public feature.algotrader.AccDistFields getAccDistFields() {
        return (feature.algotrader.AccDistFields) get("accDistFields");
    }

    public void setTradingTool(norrivio.attribs.TradingToolId tool) {
        set("tradingTool", tool);
    }

    public norrivio.attribs.TradingToolId getTradingTool() {
        return (norrivio.attribs.TradingToolId) get("tradingTool");
    }

    /** What the quantity counts: shares unless set. */
    public trader.order.Unit getUnit() {
        Object unit = get("unit");
        return unit instanceof trader.order.Unit ? (trader.order.Unit) unit : trader.order.Unit.SHARES;
    }

    public void setUnit(trader.order.Unit unit) {
        set("unit", unit);
    }

    public norrivio.attribs.hedging.HedgingTypeEnum getHedgingType() {
        return (norrivio.attribs.hedging.HedgingTypeEnum) get("hedgingType");
    }

    public void setHedgingType(norrivio.attribs.hedging.HedgingTypeEnum type) {
        set("hedgingType", type);
    }

    public boolean requiresNoPrice() {
        return getBoolean("noPrice");
    }

    public boolean isPairCombo() {
        return getBoolean("pairCombo");
    }

    public void setBasketPrice(double price) {
        set("basketPrice", Double.valueOf(price));
    }

    public void setSplitPrice(double price) {
        set("splitPrice", Double.valueOf(price));
    }

    public void setLimitPrice(double price) {
        set("limitPrice", Double.valueOf(price));
    }

    /** The limit price set here, Double.MAX_VALUE when none was. */
    public double getLimitPrice() {
        return getDouble("limitPrice");
    }

    public boolean isTransmit() {
        return getBoolean("transmit");
    }

    /** Takes over the plain values set on the other attributes (display size, prices, flags). */
    public void copyValues(Attributes other) {
        Map<String, Object> copy;
        synchronized (other) {
            copy = new HashMap<String, Object>(other.values);
        }
        synchronized (this) {
            values.putAll(copy);
        }
    }

    public void setStopPrice(double price) {
        set("stopPrice", Double.valueOf(price));
    }

    public void setDisplaySize(int size) {
        set("displaySize", Integer.valueOf(size));
    }

    public void setMinimumQuantity(int quantity) {
        set("minimumQuantity", Integer.valueOf(quantity));
    }

    public void setOrderRef(String ref) {
        set("orderRef", ref);
    }

    public void setParentConid(int conid) {
        set("parentConid", Integer.valueOf(conid));
        add(new norrivio.attribs.ParentRTHAttrib(conid));
    }

    public void setSimulated(boolean simulated) {
        set("simulated", Boolean.valueOf(simulated));
    }

    public void setTransmit(boolean transmit) {
        set("transmit", Boolean.valueOf(transmit));
    }

    public void setSlbId(Object id) {
        set("slbId", id);
    }
}
