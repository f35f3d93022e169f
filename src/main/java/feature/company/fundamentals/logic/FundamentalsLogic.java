package feature.company.fundamentals.logic;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The layouts of the fundamentals display by key (how many columns its sections take), the one in
 * use, and who is told when it changes.
 */
public class FundamentalsLogic {
    public static final String NARROW = "narrow";
    public static final String WIDE = "wide";

    private final Map<String, Integer> layouts = new LinkedHashMap<String, Integer>();
    private final List<LogicListener> listeners = new CopyOnWriteArrayList<LogicListener>();
    private String layoutKey = NARROW;
    private jclient.ErrorCodes security;
    private jccp.MarketDataType dataMode = jccp.MarketDataType.TOP;

    public FundamentalsLogic() {
        layouts.put(NARROW, Integer.valueOf(1));
        layouts.put(WIDE, Integer.valueOf(2));
    }

    /** The column count of each layout. */
    public Map<String, Integer> getLayouts() {
        return layouts;
    }

    public String getLayoutKey() {
        return layoutKey;
    }

    /** Uses the layout and tells the listeners. */
    public void setLayoutKey(String key) {
        if (!layouts.containsKey(key) || key.equals(layoutKey))
            return;
        layoutKey = key;
        fire(new LogicChange(key, false));
    }

    /** The state the sections show: the security, its data mode, and the listeners of their changes. */
    public FundamentalsLogic getState() {
        return this;
    }

    public jclient.ErrorCodes getSecurity() {
        return security;
    }

    /** Shows another security and tells the listeners. */
    public void setSecurity(jclient.ErrorCodes security) {
        if (security == this.security)
            return;
        this.security = security;
        fire(new LogicChange(layoutKey, true));
    }

    public jccp.MarketDataType getDataMode() {
        return dataMode;
    }

    public void setDataMode(jccp.MarketDataType dataMode) {
        this.dataMode = dataMode;
    }

    private void fire(LogicChange change) {
        for (LogicListener listener : listeners)
            listener.onChange(change);
    }

    public void addListener(LogicListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LogicListener listener) {
        listeners.remove(listener);
    }
}
