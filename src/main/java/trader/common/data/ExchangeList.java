/*
 * Raw list of ExchangeEntry objects, built by parsing a semicolon-separated exchange string, used
 * to test whether an exchange and currency pair is covered. Matching treats SMART and BEST as one
 * exchange and compares currency with Logger.same. Parsing drops unparseable and excluded entries,
 * and prepends a shared leading entry when ISE or an entry that asks for one is present.
 * filterByTypes and copy produce new lists without altering this one. The behavior described
 * assumes SessionTransferHandler.controlFlag is zero.
 */
package trader.common.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

import jclient.ErrorCodes;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import jutils.Logger;

public class ExchangeList extends ArrayList {
    public ExchangeList() {
    }

    /**
     * A null string is treated as empty, giving an empty list. Example: two tokens where the
     * second is excluded keep only the first; if that first entry is ISE, LEADING_ENTRY is
     * inserted at index 0, giving two entries.
     */
    public ExchangeList(String exchanges) {
        int flowFlag = SessionTransferHandler.controlFlag;
        if (flowFlag == 0 && exchanges == null) {
            exchanges = "";
        }

        StringTokenizer tokens = new StringTokenizer(exchanges, ";");

        while (tokens.hasMoreTokens()) {
            String description = tokens.nextToken();
            ExchangeEntry exchange = ExchangeEntry.parse(description);
            if (flowFlag != 0 || exchange != null) {
                boolean excluded = exchange.isExcluded();
                if (flowFlag == 0 && !excluded) {
                    this.add(exchange);
                }
            }

            if (flowFlag != 0) {
                break;
            }
        }

        if (this.hasIse()) {
            this.add(0, ExchangeEntry.LEADING_ENTRY);
        }
    }

    /**
     * Every token becomes an entry with the same currency, with no exclusion check and no leading
     * entry; exchanges must not be null.
     */
    public ExchangeList(String exchanges, String currency) {
        StringTokenizer tokens = new StringTokenizer(exchanges, ";");

        while (tokens.hasMoreTokens()) {
            this.add(new ExchangeEntry(tokens.nextToken(), currency));
            if (SessionTransferHandler.controlFlag != 0) {
                break;
            }
        }

    }

    public boolean matchesContract(ErrorCodes c) {
        return this.matches(c.getExchange(), c.getCurrency());
    }

    public boolean matchesDescription(SecurityDefinition c) {
        return this.matches(c.getExchange(), c.getCurrency());
    }

    /**
     * Linear scan that returns true at the first entry whose exchange matches under the SMART/BEST
     * rule and whose currency is the same.
     */
    public boolean matches(String exchange, String currency) {
        int flowFlag = SessionTransferHandler.controlFlag;
        boolean matched = false;

        for (int i = 0; i < this.size(); ++i) {
            ExchangeEntry service = (ExchangeEntry) this.get(i);
            if (flowFlag != 0) {
                break;
            }

            if (this.matchesExchange(exchange, service.getExchange()) && Logger.same(currency, service.getCurrency())) {
                matched = true;
                break;
            }
        }

        return matched;
    }

    // SMART and BEST are treated as the same exchange
    private boolean matchesExchange(String s1, String s2) {
        // s1 must be non-null, since equals is called on it first.
        boolean equal = s1.equals(s2);
        if (SessionTransferHandler.controlFlag != 0 || equal) {
            return equal;
        }

        return (s1.equals("SMART") && s2.equals("BEST")) || (s1.equals("BEST") && s2.equals("SMART"));
    }

    public boolean hasIbefp() {
        return this.matches("IBEFP", "USD");
    }

    public boolean hasSmartUsd() {
        return this.matches("SMART", "USD");
    }

    public boolean hasSmart() {
        return this.findSmart() != null;
    }

    /**
     * Returns the first entry whose exchange is SMART or BEST, or null when there is none.
     */
    public ExchangeEntry findSmart() {
        for (ExchangeEntry entry : (Iterable<ExchangeEntry>) this) {
            if (this.matchesExchange(entry.getExchange(), "SMART")) {
                return entry;
            }

            if (SessionTransferHandler.controlFlag != 0) {
                break;
            }
        }

        return null;
    }

    /**
     * Passes each entry to the report in list order.
     */
    public void forEachEntry(HealthReport report) {
        int i = 0;

        do {
            if (i >= this.size()) {
                return;
            }

            report.accept((ExchangeEntry) this.get(i));
            ++i;
        } while (SessionTransferHandler.controlFlag == 0);

    }

    /**
     * True when any entry reports needing a leading entry or its exchange is ISE, ignoring case.
     */
    private boolean hasIse() {
        int flowFlag = SessionTransferHandler.controlFlag;

        for (int i = 0; i < this.size(); ++i) {
            ExchangeEntry entry = (ExchangeEntry) this.get(i);
            boolean leading = entry.needsLeadingEntry();
            if (flowFlag != 0) {
                return leading;
            }

            if (leading || "ISE".equalsIgnoreCase(entry.getExchange())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps entries that support one of the semicolon-separated market data types for the given
     * security type; an empty type string yields an empty list.
     */
    public ExchangeList filterByTypes(String marketDataTypes, SecurityType securityType) {
        int flowFlag = SessionTransferHandler.controlFlag;
        ExchangeList filteredList = new ExchangeList();

        if (Logger.isNotEmpty(marketDataTypes)) {
            HashSet sdTypes = new HashSet(Arrays.asList(marketDataTypes.split(";")));
            Iterator i = this.iterator();

            while (i.hasNext()) {
                ExchangeEntry exchangeService = (ExchangeEntry) i.next();
                boolean supported = exchangeService.supports(sdTypes, securityType);
                if (flowFlag == 0 && supported) {
                    filteredList.add(exchangeService);
                }

                if (flowFlag != 0) {
                    break;
                }
            }
        }

        return filteredList;
    }

    /**
     * Shallow copy through ArrayList.clone, so the entries themselves are shared with this list.
     */
    public ExchangeList copy() {
        return (ExchangeList) super.clone();
    }

    /**
     * Redirects clone to copy, which calls super.clone, so the two methods do not recurse into
     * each other.
     */
    @Override
    public Object clone() {
        return this.copy();
    }
}
