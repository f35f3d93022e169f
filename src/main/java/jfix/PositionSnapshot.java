package jfix;


/**
 * The positions of one account as received so far; complete once the server's end marker came.
 */
public class PositionSnapshot {

    private final String account;
    private boolean complete;

    public PositionSnapshot(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }

    private final java.util.Map<String, double[]> positions = new java.util.LinkedHashMap<>();

    /** Adds the position of a symbol: its quantity and average cost. */
    public void addPosition(String symbol, double quantity, double averageCost) {
        positions.put(symbol, new double[] { quantity, averageCost });
    }

    private final java.util.Map<String, Integer> conids = new java.util.HashMap<>();

    /** Keeps the contract id the server gave for the symbol. */
    public void setConid(String symbol, int conid) {
        conids.put(symbol, conid);
    }

    private final java.util.Map<String, String> secTypes = new java.util.HashMap<String, String>();

    public void setSecType(String symbol, String secType) {
        secTypes.put(symbol, secType);
    }

    /** The security type the reply named for the symbol, or null. */
    public String getSecType(String symbol) {
        return secTypes.get(symbol);
    }

    public int getConid(String symbol) {
        Integer conid = conids.get(symbol);
        return conid == null ? 0 : conid;
    }

    /** The position in the contract of the key (its contract id), or null when the account holds none. */
    public jalrotor.position.AccountPosition getPosition(String key) {
        for (String symbol : positions.keySet()) {
            if (String.valueOf(getConid(symbol)).equals(key)) {
                return new jalrotor.position.AccountPosition(getConid(symbol), symbol, getQuantity(symbol));
            }
        }
        return null;
    }

    public java.util.Set<String> getSymbols() {
        return positions.keySet();
    }

    public double getQuantity(String symbol) {
        double[] p = positions.get(symbol);
        return p == null ? 0 : p[0];
    }

    public double getAverageCost(String symbol) {
        double[] p = positions.get(symbol);
        return p == null ? Double.NaN : p[1];
    }
}
