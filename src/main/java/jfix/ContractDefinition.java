package jfix;

import jsecdef.SecurityDefinition;

/**
 * A contract as the server defines it: its symbol and id, the exchanges it trades on (";" between
 * them) and, for a combo, the definitions of its legs.
 */
public class ContractDefinition {

    private final String symbol;
    private final int conid;
    private final String exchanges;
    private final LegGroup legGroup;

    public ContractDefinition(String symbol, int conid, String exchanges, ContractDefinition[] legs) {
        this.symbol = symbol;
        this.conid = conid;
        this.exchanges = exchanges;
        this.legGroup = new LegGroup(legs == null ? new ContractDefinition[0] : legs);
    }

    /** The definition of a contract search's answer: it trades on its exchange and its primary exchange. */
    public static ContractDefinition of(SecurityDefinition def) {
        StringBuilder exchanges = new StringBuilder();
        if (def.getExchange() != null && def.getExchange().length() > 0) {
            exchanges.append(def.getExchange());
        }
        String primary = def.getPrimaryExchange();
        if (primary != null && primary.length() > 0 && !primary.equals(def.getExchange())) {
            exchanges.append(exchanges.length() > 0 ? ";" : "").append(primary);
        }
        return new ContractDefinition(def.getSymbol(), def.getConid(), exchanges.toString(), null);
    }

    public String getSymbol() {
        return symbol;
    }

    public int getConid() {
        return conid;
    }

    public String getExchanges() {
        return exchanges;
    }

    public boolean hasLegs() {
        return legGroup.getDefinitions().length > 0;
    }

    public LegGroup getLegGroup() {
        return legGroup;
    }

    /** The definitions of a combo's legs. */
    public static class LegGroup {
        private final ContractDefinition[] definitions;

        LegGroup(ContractDefinition[] definitions) {
            this.definitions = definitions;
        }

        public ContractDefinition[] getDefinitions() {
            return definitions;
        }
    }
}
