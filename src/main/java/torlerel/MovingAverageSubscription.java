/*
 * Binds one moving-average key to a contract's record. The first subscriber registers this
 * subscription with its tag and with the moving-average service; removing the last one unregisters
 * both. Each value delivered to updateValue is written into the contract's moving averages under
 * the key. Subscriptions order by tick code, then by key, and changing the key while subscribed
 * re-registers with the service.
 */
package torlerel;

import feature.algotrader.TimeUnit;
import feature.algotrader.movingaverages.MovingAverageListener;
import feature.algotrader.movingaverages.MovingAverageRequest;
import feature.algotrader.movingaverages.MovingAverageService;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

import jcolumn.MovingAverageKey;

import rallero.MarketDataHandler;
import rallero.MarketDataSubscriber;

import jutils.Logger;

public class MovingAverageSubscription extends TorleRelSubscription implements MovingAverageListener {
    /**
     * Supplies the average type, length, bar duration and offset of the service request; it
     * changes only through setKey.
     */
    private MovingAverageKey key;

    @Override
    public TickDataSet getRecord() {
        return super.getRecord();
    }


    public MovingAverageTag getModel() {
        return (MovingAverageTag)super.getTick();
    }

    public MovingAverageSubscription(TickDataSet record, MovingAverageTag tick, MovingAverageKey key) {
        super(record, tick);
        this.key = key;
    }

    @Override
    public MarketDataSubscription createRequest(ErrorCodes ec, MarketDataType priceIndex, char methodType) {
        // No market data request is built for moving averages.
        return null;
    }

    @Override
    public synchronized boolean addSubscriber(MarketDataSubscriber subscriber) {
        // For an undefined contract the subscriber is rejected and nothing is registered.
        if (ErrorCodes.isUndefined(getRecord().getContract())) {
            return false;
        }
        boolean isFirst;
        // Registration happens only when super reports the first subscriber; later subscribers
        // just join.
        if (isFirst = super.addSubscriber(subscriber)) {
            getModel().addSubscription(this);
            registerMovingAverage();
        }
        return isFirst;
    }

    private void registerMovingAverage() {
        // The request is built from the current contract and key, with the bar duration converted
        // to a TimeUnit.
        MovingAverageService.register(this, new MovingAverageRequest(getRecord().getContract(), key.getAverageType().algorithm(), key.getLength(), TimeUnit.getFromDuration(key.getBarDuration()), key.getOffset()));
    }

    @Override
    public synchronized boolean removeSubscriber(MarketDataSubscriber subscriber) {
        boolean isLast;
        // Unregistration happens only when super reports that the last subscriber left.
        if (isLast = super.removeSubscriber(subscriber)) {
            getModel().removeSubscription(this);
            MovingAverageService.unregister(this);
        }
        return isLast;
    }


    @Override
    public int compareWith(MarketDataHandler sub) {
        // Tick codes are compared first. When they are equal, the cast below assumes the other
        // handler is also a MovingAverageSubscription.
        int r = getTickCode() - sub.getTickCode();
        if (r != 0) {
            return r;
        }
        return key.compareKey(((MovingAverageSubscription)sub).key);
    }

    public void setKey(MovingAverageKey value) {
        // An equal key returns early, so setting the same key again does not re-register.
        if(Logger.areEqual(key, value)) {
            return;
        }
        // an inactive subscription only takes the new key
        if(isSubscribed()) {
            // The old request is unregistered before the key changes, then a request for the new
            // key is registered.
            MovingAverageService.unregister(this);
            key = value;
            registerMovingAverage();
        } else {
            key = value;
        }
    }

    public void unregisterAverage(String movingAverageId) {
        MovingAverageService.unregister(this);
    }

    public void updateValue(double value) {
        // The value is stored under the current key, then one change event is fired.
        getRecord().getContract().getMovingAverages().setValue(key, value);
        getRecord().getContract().getMovingAverages().fireChanged();
    }

    @Override
    public TorleRelTag getTick() {
        return getModel();
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((MarketDataHandler)o);
    }
}
