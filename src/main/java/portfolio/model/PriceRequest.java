package portfolio.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.SnapshotMarketData;

import trader.cm.TradeManager;

import jutils.Logger;

/**
 * Waits up to a time for the prices of a set of contracts and hands on the value in the base
 * currency of one unit of each (price x multiplier x rate), by conid; contracts still without a
 * price when the time is up are left out.
 */
class PriceRequest implements Runnable {
    private final List contracts;
    private final long timeout;
    private final DlvCallback callback;

    PriceRequest(Collection contracts, long timeout, DlvCallback callback) {
        this.contracts = new ArrayList(contracts);
        this.timeout = timeout;
        this.callback = callback;
    }

    void start() {
        Thread thread = new Thread(this, "PriceRequest");
        thread.setDaemon(true);
        thread.start();
    }

    public void run() {
        long end = System.currentTimeMillis() + timeout;
        Map values = collect();
        while (values.size() < contracts.size() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
            values = collect();
        }
        callback.onResult(values);
    }

    private Map collect() {
        Map values = new HashMap();
        for (Iterator i = contracts.iterator(); i.hasNext();) {
            Object o = i.next();
            if (!(o instanceof ErrorCodes)) {
                continue;
            }
            ErrorCodes contract = (ErrorCodes) o;
            double value = valueOf(contract);
            if (Logger.isValid(value)) {
                values.put(Integer.valueOf(contract.getConid()), Double.valueOf(value));
            }
        }
        return values;
    }

    /** The base currency value of one unit of the contract; Double.MAX_VALUE without a price or rate. */
    static double valueOf(ErrorCodes contract) {
        double price = contract.getMarketData().getValue(SnapshotMarketData.MONETARY_MARKET_PRICE, null);
        if (price == Double.MAX_VALUE) {
            return Double.MAX_VALUE;
        }
        TradeManager trades = ClientApplication.getInstance().getTradeManager();
        double value = price * Math.max(1, contract.getMultiplier());
        value = trades == null ? value : trades.toBaseCurrency(value, contract.getCurrency());
        return Logger.isValid(value) ? value : Double.MAX_VALUE;
    }
}
