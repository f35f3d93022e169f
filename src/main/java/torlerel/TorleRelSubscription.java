/*
 * Ties one tick type to one contract's record set as a market data recipient. dispatchData drops
 * payloads when a visible, enabled tick has neither an active record nor subscribers. Otherwise it
 * has the tick parse them into the contract's AS_IS record. Opcode '1' in handleCommand adds the
 * recipient, requests data and marks the subscription. createRequest builds the outgoing
 * subscription from the tick's own answers for the contract. Ordering follows the tick code.
 */
package torlerel;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.MarketDataSubscription;
import jclient.TagKey;
import jclient.record.KeepAlivePreference;

import rallero.AbstractMktDataRecipient;
import rallero.IMktDataRecipient;

public class TorleRelSubscription extends AbstractMktDataRecipient implements rallero.MarketDataHandler {
    /**
     * Caps the ignore messages per subscription; the counter is never reset.
     */
    private static final int MAX_IGNORED_LOGS = 100;

    private final TickDataSet subscriptionRecord;

    private final TorleRelTag tick;

    private int ignoredLogCount;

    protected TickDataSet getRecord() {
        return subscriptionRecord;
    }

    public TorleRelTag getTick() {
        return tick;
    }

    @Override
    public int getTickCode() {
        return tick.getTickType();
    }
    
    public int compareWith( rallero.MarketDataHandler other) {
        // Subtracts the codes, so results order by tick code. For example, 104 against 391 gives
        // -287.
        return getTickCode() - other.getTickCode();
    }

    public int compareTo( Object o) {
        // Throws ClassCastException when o is not a MarketDataHandler.
        return compareWith( (rallero.MarketDataHandler) o);
    }

    public boolean canReceive( ErrorCodes ec) {
        return tick.requiresSubscription( ec);
    }

    @Override
    protected boolean needsSnapshot( MarketDataType req) {
        // Only passive ticks need a snapshot, whatever the requested type.
        return tick.isPassive();
    }
    
    @Override
    public boolean isFrozenCapable() {
        return tick.isPassive(); 
    }
    
    public boolean isLocked() {
        return false;
    }

    public String getDescription() {
        return subscriptionRecord.contract().description();
    }

    public TorleRelSubscription(TickDataSet subscriptionRecord, TorleRelTag tick) {
        this.tick = tick;
        this.subscriptionRecord = subscriptionRecord;
    }

    public void onTickChanged( TorleRelTag rtbTick) {
    }

    @Override
    public int dispatchData( int genTickCode, double price, byte[] data, MarketDataType req) {
        MarketDataRecord record = subscriptionRecord.contract().records().get(KeepAlivePreference.AS_IS);
        if (tick.isVisible()) {
            // Invisible ticks skip this check, and a disabled tick counts as subscribed, so both
            // are always parsed. For example, an enabled visible tick whose record is inactive and
            // has no subscribers is dropped with -1.
            boolean subscribed = !tick.isEnabled() || record.isActive() || record.hasSubscribers();
            if (!subscribed) {
                // the ignore message is logged at most MAX_IGNORED_LOGS times
                if (ignoredLogCount < MAX_IGNORED_LOGS) {
                    ignoredLogCount++;
                    jutils.Logger.log( "Ignore genTick " + getTickCode() + ":" + getTick() + " for "
                            + subscriptionRecord.contract().symbol() + " (" + subscriptionRecord.contract().conid()
                            + ") since no longer subscribed" + ( ignoredLogCount == MAX_IGNORED_LOGS ? "..." : ""));
                }
                return -1;
            }
        }

        int retry = tick.parseTick(genTickCode, price, data, record, subscriptionRecord.contract().conid(), req);
        
        // Runs the tick's subscription check after parsing, which lets a tick such as fundamentals
        // copy cached data onto the record.
        canReceive( subscriptionRecord.contract());

        return retry;
    }

    public void handleCommand(char opCode, Integer genTickCode, TagKey tagType, IMktDataRecipient.DataSource source, MarketDataType req) {
        switch (opCode) {
        // The recipient is added before data is requested, and the subscription change is
        // announced only after the request.
        case '1':
            addRecipient(tagType, req);
            requestData(tagType, req);
            onSubscriptionChanged(true, req);
            break;
        case '3':
            // Snapshot subscriptions are refused for these ticks, so opcode '3' only logs; other
            // opcodes do nothing.
            jutils.Logger.error( "Error: don't subscribe to snapshot market data for gen tick");
            break;
        }
    }

    @Override
    public void onSubscriptionChanged( boolean isSubscribed, MarketDataType req) {
        super.onSubscriptionChanged(isSubscribed, req);
        // Compares by identity, so only the shared IB_RATE instance triggers this log.
        if (tick == GenericTicks.IB_RATE) {
            jutils.Logger.log( ( isSubscribed ? "Subscribe" : "Desubscribe") + " IB Rate for " + getRecord().contract().logDescription());
        }
    }

    public MarketDataSubscription createRequest(ErrorCodes ec, MarketDataType req, char sendState) {
        return new MarketDataSubscription(this,
                ec,
                tick.getExchangeName( ec),
                tick.getPrecision( ec),
                tick.getProductType(ec),
                tick.getTickType(),
                tick.getLowTickType(),
                tick.getPriceSource( ec),
                MarketDataSubscription.DEFAULT,                
                req,
                sendState != '2' ? null : snapshotRequest(req),
                sendState);
    }

    @Override
    public String toString() {
        return tick.getName() + "-" + getTickCode() + ( tick.isPassive() ? " frozenCapable" : "") + " subscribers:" + subscriberCount()
                + ( isSubscribed(MarketDataType.TOP) ? " subscribed" : "") + ( needsFrozen() ? " needsFrozen" : "") + ( isSubscribed(MarketDataType.FROZEN_TOP) ? " frozenSubscribed" : "") + " exch:" + subscriptionRecord.contract().exchange();
    }

    public void handleCommandObject( char opCode, Object genTickCode, TagKey tagType, IMktDataRecipient.DataSource source, MarketDataType req) {
        // Throws ClassCastException unless the code object is an Integer or null.
        handleCommand(opCode, (Integer) genTickCode, tagType, source, req);
    }
}
