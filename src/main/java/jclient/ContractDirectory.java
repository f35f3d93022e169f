package jclient;

import java.util.Collection;

/**
 * The contracts the session knows by contract id: those it streams market data for.
 */
public class ContractDirectory {

    private final Collection<ErrorCodes> contracts;

    ContractDirectory(Collection<ErrorCodes> contracts) {
        this.contracts = contracts;
    }

    public ErrorCodes findByConid(int conid) {
        return find(conid);
    }

    /** The contracts themselves. */
    public java.util.List<ErrorCodes> getContracts() {
        return new java.util.ArrayList<ErrorCodes>(contracts);
    }

    /** The contract of the pair's id (on the pair's exchange when it names one), or null. */
    public ErrorCodes find(jfix.ConidExchangePair pair) {
        for (ErrorCodes c : contracts) {
            if (c.getConid() == pair.getConid() && (pair.getExchange() == null || pair.getExchange().equals(c.getExchange()))) {
                return c;
            }
        }
        return null;
    }

    /** The contract the descriptor names (symbol, type and exchange, and currency when given), or null. */
    public ErrorCodes find(ContractDescriptor desc) {
        for (ErrorCodes c : contracts) {
            if (desc.getSymbol() != null && desc.getSymbol().equals(c.getSymbol()) && desc.getSecType() == c.getSecType()
                    && (desc.getExchange() == null || desc.getExchange().equals(c.getExchange()))
                    && (desc.getCurrency() == null || desc.getCurrency().equals(c.getCurrency()))) {
                return c;
            }
        }
        return null;
    }

    /** The contract of that id, or null. */
    public ErrorCodes find(int conid) {
        for (ErrorCodes c : contracts) {
            if (c.getConid() == conid) {
                return c;
            }
        }
        return null;
    }

    /** The contract of the definition: the streamed one of its id, else a new one made from it. */
    public ErrorCodes resolve(jsecdef.SecurityDefinition def) {
        ErrorCodes contract = find(def.getConid());
        if (contract == null) {
            contract = new ErrorCodes();
            contract.setDefinition(def);
        }
        return contract;
    }
}
