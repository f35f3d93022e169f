package portfolio.model;

import investment.analysis.Position2;

import jalrotor.def.AccountSpec;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The positions of one account (or model) in a model, by conid, with each position's value in
 * the base currency and the cash, as a model plan reads them.
 */
class ResearchView {
    private final AccountSpec spec;
    private final Map positions = new LinkedHashMap();
    private final Map values = new LinkedHashMap();
    private double cash;

    ResearchView(AccountSpec spec) {
        this.spec = spec;
    }

    /**
     * The portfolio a valuation found: each position it valued (cash positions aside) at its value,
     * and its cash in the base currency, converted balances included.
     */
    static ResearchView of(PortfolioValuation valuation) {
        ResearchView view = new ResearchView(valuation.getAccountSpec());
        for (Iterator i = valuation.getAccounts().iterator(); i.hasNext();) {
            Position2 position = (Position2) i.next();
            Object value = position == null ? null : valuation.getContractValues().get(position.getContractId());
            if (value != null) {
                view.addPosition(position, ((Double) value).doubleValue());
            }
        }
        double cash = valuation.getTotal();
        for (Iterator i = valuation.marketValues.values().iterator(); i.hasNext();) {
            cash += ((Double) i.next()).doubleValue();
        }
        view.setCash(cash);
        return view;
    }

    /** Adds a position with its value in the base currency. */
    void addPosition(Position2 position, double value) {
        Integer conid = Integer.valueOf(position.getConid());
        positions.put(conid, position);
        values.put(conid, Double.valueOf(value));
    }

    void setCash(double cash) {
        this.cash = cash;
    }

    double getCash() {
        return cash;
    }

    /** The contracts of the positions, by conid. */
    Map getContracts() {
        Map contracts = new LinkedHashMap();
        for (Iterator i = positions.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            contracts.put(e.getKey(), ((Position2) e.getValue()).getContract());
        }
        return contracts;
    }

    Map getPositions() {
        return positions;
    }

    boolean isEmpty() {
        return positions.isEmpty();
    }

    /** The value in the base currency of the position in the contract; 0 without one. */
    double getValue(Integer conid) {
        Double value = (Double) values.get(conid);
        return value == null ? 0 : value.doubleValue();
    }

    /** The whole value: the cash and every position. */
    double getTotalValue() {
        double total = cash;
        for (Iterator i = values.values().iterator(); i.hasNext();) {
            total += ((Double) i.next()).doubleValue();
        }
        return total;
    }

    /** The size of the position in the contract, 0 without one. */
    int getPosition(Integer conid) {
        Position2 position = (Position2) positions.get(conid);
        return position == null ? 0 : Position2.toInt(position.getQuantity());
    }

    String getDescription() {
        return spec + " cash " + cash + " positions " + values;
    }

    public String toString() {
        return getDescription();
    }
}
