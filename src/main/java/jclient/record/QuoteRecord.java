package jclient.record;

/**
 * Quote of one contract: bid and ask with their sizes and the source that set them, plus the
 * miscellaneous statistics (average volume, 13, 26 and 52 week ranges, volatility).
 */
public class QuoteRecord extends ClientTickRecord {

    private double bidPrice = Double.MAX_VALUE;
    private double askPrice = Double.MAX_VALUE;
    private int bidSize;
    private int askSize;
    private String bidSource;
    private String askSource;

    private long averageVolume = Long.MAX_VALUE;
    private double low13Week = Double.MAX_VALUE;
    private double high13Week = Double.MAX_VALUE;
    private double low26Week = Double.MAX_VALUE;
    private double high26Week = Double.MAX_VALUE;
    private double low52Week = Double.MAX_VALUE;
    private double high52Week = Double.MAX_VALUE;
    private double volatility = Double.MAX_VALUE;

    private final jclient.RecordData data;
    private final RecordChangeEnum[] changeKinds;

    public QuoteRecord() {
        this(new jclient.RecordData());
    }

    /**
     * A record over the data, reporting its bid, ask, bid size and ask size changes under the
     * given change kinds.
     */
    public QuoteRecord(jclient.RecordData data, RecordChangeEnum... changeKinds) {
        this.data = data;
        this.changeKinds = changeKinds.clone();
    }

    public jclient.RecordData getData() {
        return data;
    }

    /** The change kinds of bid, ask, bid size and ask size, in that order. */
    public RecordChangeEnum[] getChangeKinds() {
        return changeKinds.clone();
    }

    public synchronized double askPrice() {
        return askPrice;
    }

    public synchronized double bidPrice() {
        return bidPrice;
    }

    public synchronized int askSize() {
        return askSize;
    }

    public synchronized int bidSize() {
        return bidSize;
    }

    public synchronized void setBid(double price, int size) {
        setBidWithSource(price, size, null);
    }

    public synchronized void setAsk(double price, int size) {
        setAskWithSource(price, size, null);
    }

    public synchronized void setBidWithSource(double price, int size, String source) {
        bidPrice = price;
        bidSize = size;
        bidSource = source;
    }

    public synchronized void setAskWithSource(double price, int size, String source) {
        askPrice = price;
        askSize = size;
        askSource = source;
    }

    public synchronized int getBidSize() {
        return bidSize;
    }

    public synchronized int getAskSize() {
        return askSize;
    }

    public synchronized String getBidSource() {
        return bidSource;
    }

    public synchronized String getAskSource() {
        return askSource;
    }

    /** The market rules of the contract the record's data is for; null while it has none. */
    public jmarketrules.MarketRules getMarketRules() {
        jclient.ErrorCodes details = data.getContractDetails();
        return details == null ? null : details.getMarketRules();
    }

    /* A bid/ask record has no states, further prices or texts: they read as empty. */

    public boolean l() {
        return false;
    }

    public boolean m() {
        return false;
    }

    public boolean n() {
        return false;
    }

    public boolean o() {
        return false;
    }

    public boolean x() {
        return false;
    }

    public boolean y() {
        return false;
    }

    public double C() {
        return Double.MAX_VALUE;
    }

    public double F() {
        return Double.MAX_VALUE;
    }

    public String A() {
        return null;
    }

    public String B() {
        return null;
    }

    public String D() {
        return null;
    }

    public String E() {
        return null;
    }

    /** True while the record has a bid. */
    public synchronized boolean hasBid() {
        return bidSize > 0 && bidPrice != Double.MAX_VALUE;
    }

    /** True while the record has an ask. */
    public synchronized boolean hasAsk() {
        return askSize > 0 && askPrice != Double.MAX_VALUE;
    }

    public synchronized void clearMiscStats() {
        averageVolume = Long.MAX_VALUE;
        low13Week = high13Week = Double.MAX_VALUE;
        low26Week = high26Week = Double.MAX_VALUE;
        low52Week = high52Week = Double.MAX_VALUE;
        volatility = Double.MAX_VALUE;
    }

    public synchronized void setAverageVolume(long averageVolume) {
        this.averageVolume = averageVolume;
    }

    public synchronized void setLow13Week(double value) {
        low13Week = value;
    }

    public synchronized void setHigh13Week(double value) {
        high13Week = value;
    }

    public synchronized void setLow26Week(double value) {
        low26Week = value;
    }

    public synchronized void setHigh26Week(double value) {
        high26Week = value;
    }

    public synchronized void setLow52Week(double value) {
        low52Week = value;
    }

    public synchronized void setHigh52Week(double value) {
        high52Week = value;
    }

    public synchronized void setVolatility(double value) {
        volatility = value;
    }

    public synchronized long getAverageVolume() {
        return averageVolume;
    }

    public synchronized double getLow13Week() {
        return low13Week;
    }

    public synchronized double getHigh13Week() {
        return high13Week;
    }

    public synchronized double getLow52Week() {
        return low52Week;
    }

    public synchronized double getHigh52Week() {
        return high52Week;
    }

    public synchronized double getVolatility() {
        return volatility;
    }

    private double markPrice = Double.MAX_VALUE;
    private double monetaryClosePrice = Double.MAX_VALUE;

    public synchronized double getMarkPrice() {
        return markPrice;
    }

    public synchronized void setMarkPrice(double value) {
        markPrice = value;
    }

    public synchronized double getMonetaryClosePrice() {
        return monetaryClosePrice;
    }

    public synchronized void setMonetaryClosePrice(double value) {
        monetaryClosePrice = value;
    }

    private jclient.WarrantImpVolData warrantImpVol;

    public synchronized jclient.WarrantImpVolData getWarrantImpVol() {
        return warrantImpVol;
    }

    public synchronized void setWarrantImpVol(jclient.WarrantImpVolData data) {
        warrantImpVol = data;
    }
}
