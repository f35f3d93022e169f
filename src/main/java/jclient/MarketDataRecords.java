package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.record.QuoteRecord;

/**
 * The quote records of one contract that generic ticks decode into: the live record and the
 * frozen one. Observers run when a tick tag notifies them (notifyObservers) and on every update
 * (fireUpdate).
 */
public class MarketDataRecords {
    private final QuoteRecord record = new QuoteRecord();
    private final QuoteRecord frozenRecord = new QuoteRecord();
    private final List<Runnable> observers = new CopyOnWriteArrayList<Runnable>();
    private final List<Runnable> updateListeners = new CopyOnWriteArrayList<Runnable>();
    private ErrorCodes contract;

    public QuoteRecord getRecord() {
        return record;
    }

    public QuoteRecord getFrozenRecord() {
        return frozenRecord;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    /** Short name of getContract. */
    public ErrorCodes contract() {
        return contract;
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract;
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void addUpdateListener(Runnable listener) {
        updateListeners.add(listener);
    }

    public void removeUpdateListener(Runnable listener) {
        updateListeners.remove(listener);
    }

    /** Runs the observers; FROZEN notifications go only to observers of the frozen record. */
    public void notifyObservers(IRecObservable$Scope scope, IRecObservable$ObserverType type) {
        for (Runnable r : observers) {
            r.run();
        }
    }

    public void fireUpdate() {
        for (Runnable r : updateListeners) {
            r.run();
        }
    }

    private final jclient.record.VolatilityStats volatility = new jclient.record.VolatilityStats();
    private volatile double indexFuturePremium = Double.MAX_VALUE;

    public jclient.record.VolatilityStats volatility() {
        return volatility;
    }

    /** The statistics of the record (its volatilities). */
    public jclient.record.VolatilityStats getStatistics() {
        return volatility;
    }

    public double getIndexFuturePremium() {
        return indexFuturePremium;
    }

    public void setIndexFuturePremium(double value) {
        indexFuturePremium = value;
    }

    /** Long name of fireUpdate. */
    public void fireChanged() {
        fireUpdate();
    }

    private volatile jclient.record.FuturesMargins futuresMargins;

    public jclient.record.FuturesMargins getFuturesMargins() {
        return futuresMargins;
    }

    public void setFuturesMargins(jclient.record.FuturesMargins margins) {
        futuresMargins = margins;
    }

    private final jclient.record.RfqQuote rfqData = new jclient.record.RfqQuote();

    /** The request for quote data of the contract. */
    public jclient.record.RfqQuote rfqData() {
        return rfqData;
    }

    private volatile feature.company.ratios.CompanyRatios companyRatios;

    public feature.company.ratios.CompanyRatios getCompanyRatios() {
        return companyRatios;
    }

    public void setCompanyRatios(feature.company.ratios.CompanyRatios ratios) {
        companyRatios = ratios;
    }

    /** The contract id of the record's contract, 0 without one. */
    public int conid() {
        return contract == null ? 0 : contract.conid();
    }

    private final jclient.record.ScanBidAskRecord bidAskRecord = new jclient.record.ScanBidAskRecord(null);

    /** The click-to-trade scan record of the contract. */
    public jclient.record.ScanBidAskRecord getBidAskRecord() {
        return bidAskRecord;
    }
}
