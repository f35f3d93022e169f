/*
 * Presents a GenericRfqRecord through the RecordWrapper interface so quote data can be read like a
 * top record. Last and close prices map to the RFQ bid and ask prices, and B and C map to the bid
 * and ask sizes. The pricing model is a shared static RecordFlags. The other overrides forward to
 * the source's methods, several of them under different letters.
 */
package jclient.record;

import jclient.RecordData;
import jmarketrules.MarketRules;

public class RecordViewAdapter extends RecordWrapper {
    
    /**
     * Built once and returned by every adapter, so all adapters hand out the same object.
     */
    private static final RecordFlags DEFAULT_FLAGS = new RecordFlags();
    private final GenericRfqRecord source;

    public RecordViewAdapter(RecordData data, GenericRfqRecord source) {
        super(data);
        this.source = source;
    }

    @Override
    public MarketRules getMarketRules() {
        return source.getMarketRules();
    }
    
    @Override
    public RecordFlags getPricingModel() {
        return DEFAULT_FLAGS;
    }

    @Override
    public double getLastPrice() {
        // Callers reading last and close get bid and ask; a 101/102 quote shows last 101 and close
        // 102.
        return source.bidPrice();
    }

    @Override
    public double getClosePrice() {
        return source.askPrice();
    }
    
    @Override
    public boolean hasAsk() {
        return source.hasAsk();
    }

    @Override
    public boolean hasBid() {
        return source.hasBid();
    }

    @Override
    public boolean w() {
        return source.y();
    }

    @Override
    public boolean x() {
        return source.x();
    }
    @Override
    public boolean o() {
        return source.m();
    }

    @Override
    public boolean p() {
        return source.l();
    }

    @Override
    public int B() {
        return source.bidSize();
    }

    @Override
    public int C() {
        return source.askSize();
    }   

    @Override
    public boolean N() {
        return source.o();
    }

    @Override
    public boolean O() {
        return source.n();
    }

    @Override
    public double Z() {
        return source.F();
    }

    @Override
    public double ab() {
        return source.C();
    }

    @Override
    public String cb() {
        return source.D();
    }
    
    @Override
    public String db() {
        return source.E();
    }
    
    @Override
    public String eb() {
        return source.A();
    }
    
    @Override
    public String fb() {
        return source.B();
    }    
    
    
}
