package jclient.record;

/**
 * Scanner values kept per contract. The relative strength index is Wilder's over the last
 * PERIOD price changes, kept as a fraction between 0 and 1 (the usual index divided by 100);
 * until PERIOD changes have been seen it is Double.MAX_VALUE (no value).
 */
public class ContractScanData {
    public static final int PERIOD = 14;

    private final CustomerMonitorScanRecord customerMonitorRecord = new CustomerMonitorScanRecord(new jclient.RecordData());
    private double lastPrice = Double.MAX_VALUE;
    private int changes;
    private double sumGain;
    private double sumLoss;
    private double avgGain;
    private double avgLoss;

    /** Takes the next price (a trade or close); Double.MAX_VALUE and non-positive prices are ignored. */
    public synchronized void addPrice(double price) {
        if (price == Double.MAX_VALUE || !(price > 0)) {
            return;
        }
        if (lastPrice != Double.MAX_VALUE) {
            double change = price - lastPrice;
            double gain = Math.max(change, 0);
            double loss = Math.max(-change, 0);
            changes++;
            if (changes <= PERIOD) {
                sumGain += gain;
                sumLoss += loss;
                if (changes == PERIOD) {
                    avgGain = sumGain / PERIOD;
                    avgLoss = sumLoss / PERIOD;
                }
            } else {
                avgGain = (avgGain * (PERIOD - 1) + gain) / PERIOD;
                avgLoss = (avgLoss * (PERIOD - 1) + loss) / PERIOD;
            }
        }
        lastPrice = price;
    }

    /** The RSI fraction, or Double.MAX_VALUE before PERIOD changes. A flat series reads 0.5. */
    public synchronized double rsi() {
        if (changes < PERIOD) {
            return Double.MAX_VALUE;
        }
        double total = avgGain + avgLoss;
        return total == 0 ? 0.5 : avgGain / total;
    }

    /** The contract's quote as the customer monitor shows it. */
    public CustomerMonitorScanRecord getCustomerMonitorRecord() {
        return customerMonitorRecord;
    }

    public CustomerMonitorScanRecord customerMonitorRecord() {
        return customerMonitorRecord;
    }

    /** The customer monitor's record, with its bounds. */
    public CustomerMonitorScanRecord getScanRecord() {
        return customerMonitorRecord;
    }

    private final java.util.List<Runnable> changeListeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    /** The scan values changed: the listeners (the contract's market data) are told. */
    public void notifyChanged() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    public synchronized void reset() {
        lastPrice = Double.MAX_VALUE;
        changes = 0;
        sumGain = sumLoss = avgGain = avgLoss = 0;
    }
}
