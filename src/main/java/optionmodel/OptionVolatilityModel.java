/*
 * Holds one option's volatility, price and greek values, which come from a volatility subscription
 * and a price subscription to ModelService, and gives callers read access to them. subscribe
 * starts both subscriptions and a listener under the object's lock, once per running period;
 * unsubscribe and destroy cancel them and clear cached data. VolatilityUpdateHandler writes
 * volData, calcPending and the tick-volatility range from its own callbacks, so readers copy
 * volData into a local before using it. Getters return Double.MAX_VALUE as a "no value" marker
 * when data is missing or not applicable, while the plain greek getters throw ModelDataException
 * instead.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.model.data.VolatilityData;
import com.ib.nia.service.ModelService;
import com.ib.nia.service.PriceSubscription;
import com.ib.nia.service.ServiceListener;
import com.ib.nia.service.VolatilitySubscription;

import jccp.MarketDataType;

import jclient.ContractRecord;
import jclient.MarketRecord;
import jclient.TopView;
import jclient.record.KeepAlivePreference;
import jclient.record.TopData;

public class OptionVolatilityModel extends OptionModelBase {
    /**
     * Lowest and highest last-trade volatility recorded by VolatilityUpdateHandler;
     * Double.MAX_VALUE means no tick has been recorded, and the handler treats it as unset rather
     * than as a real extreme.
     */
    double lowVolatility = Double.MAX_VALUE;
    double highVolatility = Double.MAX_VALUE;

    private ServiceListener listener;

    private VolatilitySubscription volSubscription;
    private PriceSubscription priceSubscription;

    public VolatilityData getVolData() {
        return volData;
    }

    public com.ib.nia.model.data.ModelData getModelData() {
        return modelData;
    }

    /**
     * Conid of the reference record of the owner's contract, or null when there is none; while it
     * is set, the volatility handler drops updates for any other contract.
     */
    ContractID contractId;

    volatile VolatilityData volData;
    volatile com.ib.nia.model.data.ModelData modelData;
    /**
     * Starts as an empty snapshot and is replaced by a fresh one on unsubscribe; getGreeks locks
     * on whichever snapshot is current.
     */
    volatile GreeksSnapshot greeks = new GreeksSnapshot();

    /**
     * Set on subscribe and cleared on every volatility update, so it marks that no result has
     * arrived since subscribing; shown as befCalc in toString.
     */
    volatile boolean calcPending;
    /**
     * Guards subscribe against starting twice and is cleared by unsubscribe; read and written only
     * under this object's lock.
     */
    private boolean running;

    public OptionVolatilityModel(OptionModelOwner owner,
                                 MarketDataType defaultType) {
        super(owner, defaultType);

        // A null owner leaves contractId null, so the update handler then accepts volatility data
        // for any contract.
        if (owner == null)
            return;

        final ContractRecord contract = owner.getContract();

        if (contract != null) {
            final ContractRecord reference = contract.getReference();

            if (reference != null) {
                this.contractId = new ContractID(reference.getConid());
            }
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // Inactive ordinary contracts are not subscribed, but special contracts are subscribed
        // whatever their active flag; super.subscribe has already run in both cases.
        if (!ContractRecord.isSpecialContract(getContract()) && getContract().isInactive())
            return;

        synchronized (this) {
            // A repeated subscribe while running does nothing, so the subscriptions are never
            // started twice.
            if (running)
                return;

            running = true;
            calcPending = true;

            // The listener is created once and reused across subscribe and unsubscribe cycles.
            if (listener == null)
                listener = new ModelVolatilityListener(this);

            ModelService.getInstance().addListener(listener);

            // The handler is keyed on the reference conid, while the subscription's contract is
            // set to this contract's own conid; after unsubscribe the field is null, so a new
            // subscription is built here.
            if (volSubscription == null) {
                final VolatilityUpdateHandler handler =
                        new VolatilityUpdateHandler(this, new ContractID(getReferenceConid()));

                volSubscription = (VolatilitySubscription) ModelService.getInstance().subscribe(handler);
                volSubscription.setContract(new ContractID(getContract().getConid()));
            }

            if (priceSubscription == null) {
                final PriceSubscriptionHandler handler =
                        new PriceSubscriptionHandler(this, new ContractID(getReferenceConid()));

                priceSubscription = (PriceSubscription) ModelService.getInstance().subscribe(handler);
                priceSubscription.setContract(new ContractID(getContract().getConid()));
            }

            // Both subscriptions are started on every successful subscribe, whether they were just
            // created or not.
            priceSubscription.start();
            volSubscription.start();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        synchronized (this) {
            // Cleared first so a later subscribe can run again; subscriptions are released by key
            // and the fields nulled so the next subscribe creates fresh ones.
            running = false;

            if (volSubscription != null)
                ModelService.getInstance().unsubscribe(volSubscription.getKey());

            if (priceSubscription != null)
                ModelService.getInstance().unsubscribe(priceSubscription.getKey());

            volSubscription = null;
            priceSubscription = null;
            modelData = null;
            // volData is left as is here, unlike in destroy.
            greeks = new GreeksSnapshot();

            if (listener != null)
                ModelService.getInstance().removeListener(listener);
        }
    }

    /**
     * Model volatility scaled by the contract multiplier when the contract type uses one; for
     * example, 0.2 with multiplier 100 gives 20.
     */
    public double getAdjustedVolatility() {
        if (!isApplicable(modelData))
            return Double.MAX_VALUE;

        if (getContract().getType().usesMultiplier())
            return modelData.getVolatility() * getContract().getMultiplier();

        return modelData.getVolatility();
    }


    /**
     * Signed implied volatility: special contracts always get the negated value; otherwise a top
     * that is dead, halted or stale gives a positive result and any other top a negative one. With
     * IV 0.3, a stale live top gives 0.3 and a normal top gives -0.3.
     */
    public double getEffectiveVolatility(TopView type,
                                         KeepAlivePreference preference) {
        VolatilityData data = volData;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        boolean isMarkedDead = false;
        ContractRecord contract = getContract();

        if (ContractRecord.isSpecialContract(contract))
            return data.getImpliedVolatility() * -1;

        // The keep-alive preference picks the market record, and the view type then picks its
        // frozen or live top.
        MarketRecord record = contract.getRecords().getRecord(preference);

        TopData tr;

        if (type == TopView.FROZEN)
            tr = record.getFrozenTop();

        else
            tr = record.getLiveTop();

        if (tr.isDead() || tr.isHalted()) {
            isMarkedDead = true;

        } else if (tr.isStale()) {
            isMarkedDead = true;
        }

        // The sign of the result tells whether the top record is flagged.
        return data.getImpliedVolatility() * (isMarkedDead ? 1 : -1);
    }

    public double getImpliedVolatility() {
        VolatilityData data = volData;

        return isApplicable(data) ? data.getImpliedVolatility() : Double.MAX_VALUE;
    }

    /**
     * Maps a price method to the matching volatility; TICK_VOL_MAX and TICK_VOL_MIN return the
     * range kept by the update handler, and any other method gives Double.MAX_VALUE.
     */
    public double getVolatilityFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;

        if (!isApplicable(volData))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskVolatility();
            case BID:
                return data.getBidVolatility();
            case LAST:
                return data.getLastVolatility();
            case MODEL:
                return data.getImpliedVolatility();
            case TICK_VOL_MAX:
                return highVolatility;
            case TICK_VOL_MIN:
                return lowVolatility;
            default:
                return Double.MAX_VALUE;
        }
    }

    /**
     * Uses the bid, ask or last greeks; MODEL and any other method give Double.MAX_VALUE, and the
     * gamma, vega and theta variants below follow the same pattern.
     */
    public double getDeltaFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskGreeks().getDelta();
            case BID:
                return data.getBidGreeks().getDelta();
            case LAST:
                return data.getLastGreeks().getDelta();
            case MODEL:
            default:
                return Double.MAX_VALUE;
        }
    }

    public double getGammaFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskGreeks().getGamma();
            case BID:
                return data.getBidGreeks().getGamma();
            case LAST:
                return data.getLastGreeks().getGamma();
            case MODEL:
            default:
                return Double.MAX_VALUE;
        }
    }

    public double getVegaFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskGreeks().getVega();
            case BID:
                return data.getBidGreeks().getVega();
            case LAST:
                return data.getLastGreeks().getVega();
            case MODEL:
            default:
                return Double.MAX_VALUE;
        }
    }

    public double getThetaFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskGreeks().getTheta();
            case BID:
                return data.getBidGreeks().getTheta();
            case LAST:
                return data.getLastGreeks().getTheta();
            case MODEL:
            default:
                return Double.MAX_VALUE;
        }
    }

    /**
     * Prices are scaled the same way as getAdjustedVolatility: a bid of 1.5 with multiplier 100
     * returns 150, and contract types without a multiplier use 1.
     */
    public double getPriceFor(VolatilityPriceMethod method) {
        VolatilityData data = volData;
        double multiplier = getContract().getType().usesMultiplier() ? getContract().getMultiplier() : 1;

        if (!isApplicable(data))
            return Double.MAX_VALUE;

        switch (method) {
            case ASK:
                return data.getAskPrice() * multiplier;
            case BID:
                return data.getBidPrice() * multiplier;
            case LAST:
                return data.getLastPrice() * multiplier;
            case MODEL:
            default:
                return Double.MAX_VALUE;
        }
    }

    /**
     * Provides thread-safe access to model cached greeks.
     */
    public GreeksSnapshot getGreeks() throws ModelDataException {
        // Holds the current snapshot's lock while checking isValid, then returns the shared
        // snapshot object itself; throws when model data is not ready.
        synchronized (greeks) {
            if (!isValid())
                throw new ModelDataException(getOwner());

            return greeks;
        }
    }

    /**
     * Each plain greek getter passes on ModelDataException from getGreeks instead of returning
     * Double.MAX_VALUE.
     */
    public double getDelta() throws ModelDataException {
        return getGreeks().getDelta();
    }

    public double getGamma() throws ModelDataException {
        return getGreeks().getGamma();
    }

    public double getTheta() throws ModelDataException {
        return getGreeks().getTheta();
    }

    public double getVega() throws ModelDataException {
        return getGreeks().getVega();
    }

    /**
     * Needs both ready model data and a non-null model volatility; otherwise the result is
     * Double.MAX_VALUE.
     */
    public double getModelVolatility() {
        com.ib.nia.model.data.ModelData data = modelData;

        return isDataReady(getMarketDataType(), data) && data.getModelVolatility() != null
                ? data.getModelVolatility().getValue() : Double.MAX_VALUE;
    }

    /**
     * Model-based values need isValid and applicable model data, while the implied values below
     * need only applicable volData.
     */
    public double getModelUnderlying() {
        com.ib.nia.model.data.ModelData data = modelData;

        return isValid() && isApplicable(data) ? data.getUnderlyingPrice() : Double.MAX_VALUE;
    }

    public double getImpliedUnderlying() {
        VolatilityData data = volData;

        return isApplicable(data) ? data.getUnderlyingPrice() : Double.MAX_VALUE;
    }

    public double getOptionPrice() {
        com.ib.nia.model.data.ModelData data = modelData;

        return isValid() && isApplicable(data) ? data.getOptionPrice() : Double.MAX_VALUE;
    }

    public double getImpliedPrice() {
        VolatilityData data = volData;

        return isApplicable(data) ? data.getPrice() : Double.MAX_VALUE;
    }

    /**
     * Inspect both calculation results as well as market data availability.
     */
    public boolean isValid() {
        return isDataReady(getMarketDataType(), modelData);
    }


    /**
     * True only when model data exists, it carries a model volatility, and that volatility's
     * source is IV.
     */
    public boolean isImpliedVolSource() {
        com.ib.nia.model.data.ModelData data = modelData;
        ModelVolatility vol = data == null ? null : data.getModelVolatility();

        return vol != null
                && ModelVolatility.VolSource.IV.equals(vol.getSource());
    }

    /**
     * Unlike unsubscribe, this also clears volData, but it neither removes the listener nor resets
     * running or greeks.
     */
    public synchronized void destroy() {
        if (volSubscription != null) {
            ModelService.getInstance().unsubscribe(volSubscription.getKey());
            volSubscription = null;
        }

        if (priceSubscription != null) {
            ModelService.getInstance().unsubscribe(priceSubscription.getKey());
            priceSubscription = null;
        }

        volSubscription = null;
        priceSubscription = null;
        modelData = null;
        volData = null;
    }

    /**
     * isAvailable is checked first, so the result state is read only when it passes; ready then
     * also means that state counts as calculated.
     */
    private static boolean isDataReady(MarketDataType type,
                                       com.ib.nia.model.data.ModelData data) {
        return isAvailable(type, data) && isCalculated(data.getResult().getState());
    }

    @Override
    public String toString() {
        // The greeks are read into a local once, so all four printed values come from the same
        // snapshot.
        GreeksSnapshot snapshot = greeks;

        return "Active:"
                + running + " " + super.toString()
                + " " + getMarketDataType()
                + "/PACED"
                + " isApplcbl=" + isApplicable(modelData)
                + " ref=" + (contractId == null ? "n/a" : contractId)
                + " befCalc=" + calcPending
                + " isValid=" + isValid()
                + " greeks="
                + snapshot.getDelta() + "/" + snapshot.getGamma() + "/"
                + snapshot.getTheta() + "/" + snapshot.getVega()
                + " mdlVol=" + (modelData == null ? "NULL" : modelData.getDescription() + ": " + getModelVolatility())
                + " impVol=" + (volData == null ? "NULL" : volData.getDescription()
                + ": " + getImpliedVolatility()
                + "/" + getVolatilityFor(VolatilityPriceMethod.BID)
                + "/" + getVolatilityFor(VolatilityPriceMethod.ASK));
    }
}
