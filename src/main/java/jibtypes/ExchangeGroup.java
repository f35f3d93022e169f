package jibtypes;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A numbered group of exchanges a contract trades on.
 */
public class ExchangeGroup {
    private final int index;
    private final Set<String> exchanges = new HashSet<String>();

    public ExchangeGroup(int index, String... exchanges) {
        this.index = index;
        for (String e : exchanges) {
            this.exchanges.add(e.toUpperCase());
        }
    }

    public int getIndex() {
        return index;
    }

    public boolean contains(String exchange) {
        return exchange != null && exchanges.contains(exchange.toUpperCase());
    }

    @Override
    public String toString() {
        return "ExchangeGroup" + index + Arrays.toString(exchanges.toArray());
    }
}
