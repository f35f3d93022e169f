package jalrorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.FieldFilter;

/**
 * One line of a combo strategy: the kind of definitions it takes (security type, and optionally sub
 * type, option type and liquidity, empty meaning any), the symbols it names and the values chosen
 * in its filter columns.
 */
public class ComboEntry {
    private final SecurityType securityType;
    private String subType;
    private String optionType;
    private String liquidity;
    private final List symbols = new ArrayList();
    private final Config config = new Config();

    public ComboEntry(SecurityType securityType) {
        this.securityType = securityType;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getLiquidity() {
        return liquidity;
    }

    public void setLiquidity(String liquidity) {
        this.liquidity = liquidity;
    }

    public void addSymbol(String symbol) {
        symbols.add(symbol);
    }

    /** The entry's own symbols, or the context's underlying when it names none. */
    public Collection getSymbols(ComboContext context) {
        if (!symbols.isEmpty() || context == null || context.getUnderlying() == null) {
            return symbols;
        }
        List result = new ArrayList();
        result.add(context.getUnderlying());
        return result;
    }

    public Config getConfig() {
        return config;
    }

    /** The entry's settings: its column filters. */
    public static class Config {
        private final Filters filters = new Filters();

        public Filters getFilters() {
            return filters;
        }
    }

    /** The filter of each column that has values chosen. */
    public static class Filters {
        private final Map byColumn = new HashMap();

        public FieldFilter getFilter(ColumnIdEnum column) {
            return (FieldFilter) byColumn.get(column);
        }

        public void setFilter(FieldFilter filter) {
            byColumn.put(filter.getColumn(), filter);
        }
    }
}
