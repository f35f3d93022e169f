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
