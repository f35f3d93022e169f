package trading.riskfeed;

/**
 * The position handler of one position key: the quantity held, its cost (in the contract's
 * currency, quantity × price × multiplier), the realized P&L of the executions that reduced it,
 * the price the day started at, and whether it is closed.
 */
public class FinishColumnsTask {

    /** The cost of the position and, once known, its average price. */
    public static class CostData {
        private double cost = Double.NaN;
        private double averagePrice = Double.NaN;

        public double getCost() {
            return cost;
        }

        public void setCost(double value) {
            cost = value;
        }

        public double getAveragePrice() {
            return averagePrice;
        }

        public void setAveragePrice(double value) {
            averagePrice = value;
        }
    }

    final CostData costData = new CostData();
    private final PositionKey key;
    private double quantity;
    private double multiplier = 1.0;
    private double realizedPnl;
    private double dayStartPrice = Double.NaN;
    private boolean closed;

    public FinishColumnsTask(PositionKey key) {
        this.key = key;
    }

    public PositionKey getKey() {
        return key;
    }

    public synchronized double getQuantity() {
        return quantity;
    }

    public synchronized void setMultiplier(double m) {
        multiplier = m == 0 ? 1.0 : m;
    }

    /** Takes the size and average price of the portfolio's position. */
    public synchronized void setPosition(double qty, double averagePrice) {
        quantity = qty;
        if (averagePrice != 0 && !Double.isNaN(averagePrice)) {
            costData.setCost(qty * averagePrice * multiplier);
            costData.setAveragePrice(Double.NaN);
        }
        closed = qty == 0;
    }

    /** Adds an execution (signed size at a price): a reduction realizes P&L against the average cost. */
    public synchronized void applyExecution(double qty, double price) {
        double cost = Double.isNaN(costData.getCost()) ? 0 : costData.getCost();
        if (quantity != 0 && Math.signum(qty) != Math.signum(quantity)) {
            double closedQty = Math.min(Math.abs(qty), Math.abs(quantity)) * Math.signum(quantity);
            double avg = cost / quantity;
            realizedPnl += closedQty * (price * multiplier - avg);
            cost -= avg * closedQty;
            double rest = qty + closedQty;
            cost += rest * price * multiplier;
        } else {
            cost += qty * price * multiplier;
        }
        quantity += qty;
        costData.setCost(cost);
        costData.setAveragePrice(Double.NaN);
        closed = quantity == 0;
    }

    /** Unrealized P&L at the mark price. */
    public synchronized double getPnl(double markPrice) {
        if (Double.isNaN(costData.getCost())) {
            return Double.NaN;
        }
        return quantity * markPrice * multiplier - costData.getCost();
    }

    /** P&L since the first mark of the day. */
    public synchronized double getDayPnl(double markPrice) {
        if (Double.isNaN(dayStartPrice)) {
            dayStartPrice = markPrice;
        }
        return quantity * (markPrice - dayStartPrice) * multiplier;
    }

    public synchronized double getRealizedPnl() {
        return realizedPnl;
    }

    /** The average price per unit: the stored one, else the cost over size and multiplier; NaN for none. */
    public synchronized double getAverageCost() {
        if (!Double.isNaN(costData.getAveragePrice())) {
            return costData.getAveragePrice();
        }
        if (quantity == 0 || Double.isNaN(costData.getCost())) {
            return Double.NaN;
        }
        return costData.getCost() / (quantity * multiplier);
    }

    public CostData getCostData() {
        return costData;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized void reopen() {
        closed = false;
    }
}
