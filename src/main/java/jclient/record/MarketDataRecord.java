/*
 * Mutable holder for one instrument's top-of-book and session values: prices, sizes, counts and
 * exchange indexes. Each price starts at Double.MAX_VALUE, meaning no value yet, while counts and
 * sizes start at 0 and status, source and exchange codes start at -1; reset restores exactly these
 * starting values. As a ValueConsumer it takes another record through accept and copies that
 * record's fields in through RecordCopier. Each set...Price method is an alias of the matching
 * short setter, so both names write the same field.
 */
package jclient.record;

public class MarketDataRecord implements ValueConsumer {
  /**
   * Shared instance that holds the starting values; because it is mutable, any write to it changes
   * what every user of EMPTY sees.
   */
  public static final MarketDataRecord EMPTY = new MarketDataRecord();
  /**
   * Double.MAX_VALUE marks a price that has not arrived yet; 0 is a real value here.
   */
  private double open = Double.MAX_VALUE;
  private double high = Double.MAX_VALUE;
  private double low = Double.MAX_VALUE;
  private double close = Double.MAX_VALUE;
  private double bid = Double.MAX_VALUE;
  private double ask = Double.MAX_VALUE;
  private double last = Double.MAX_VALUE;
  private double settle = Double.MAX_VALUE;
  private double midPrice = Double.MAX_VALUE;
  /**
   * Counts and sizes start at 0.
   */
  private int count = 0;
  private int decimals = 0;
  private int sideCount = 0;
  private int sizeCount = 0;
  private int depthLimit = 0;
  /**
   * -1 means that no status, or below it no source, is known yet.
   */
  private int status = -1;
  private int sourceId = -1;
  private double markPrice = Double.MAX_VALUE;
  private int bidSize = 0;
  private int askSize = 0;
  private int lastSize = 0;
  private int volume = 0;
  private int tickCount = 0;
  private int bidExchange = -1;
  private int askExchange = -1;

  public double getOpen() {
    return this.open;
  }

  public double getHigh() {
    return this.high;
  }

  public double getLow() {
    return this.low;
  }

  public double getClose() {
    return this.close;
  }

  public double getBid() {
    return this.bid;
  }

  public double getAsk() {
    return this.ask;
  }

  public double getLast() {
    return this.last;
  }

  public double getSettle() {
    return this.settle;
  }

  public int getCount() {
    return this.count;
  }

  public int getDecimals() {
    return this.decimals;
  }

  public int getDepthLimit() {
    return this.depthLimit;
  }

  public int getStatus() {
    return this.status;
  }

  public int getSourceId() {
    return this.sourceId;
  }

  public int getSizeCount() {
    return this.sizeCount;
  }

  public int getSideCount() {
    return this.sideCount;
  }

  public double getMidPrice() {
    return this.midPrice;
  }

  public void setOpen(double d) {
    this.open = d;
  }

  public void setHigh(double d) {
    this.high = d;
  }

  public void setLow(double d) {
    this.low = d;
  }

  public void setClose(double d) {
    this.close = d;
  }

  public void setBid(double d) {
    this.bid = d;
  }

  public void setAsk(double d) {
    this.ask = d;
  }

  public void setLast(double d) {
    this.last = d;
  }

  public void setSettle(double d) {
    this.settle = d;
  }

  public void setMidPrice(double d) {
    this.midPrice = d;
  }

  public void setCount(int value) {
    this.count = value;
  }

  public void setDecimals(int value) {
    this.decimals = value;
  }

  public void setSideCount(int value) {
    this.sideCount = value;
  }

  public void setStatus(int value) {
    this.status = value;
  }

  public void setSourceId(int value) {
    this.sourceId = value;
  }

  public void setSizeCount(int value) {
    this.sizeCount = value;
  }

  public void setDepthLimit(int value) {
    this.depthLimit = value;
  }

  /**
   * Alias of setBid; each set...Price method below likewise forwards to its short-named setter.
   */
  public void setBidPrice(double d) {
    setBid(d);
  }

  public void setAskPrice(double d) {
    setAsk(d);
  }

  public void setLastPrice(double d) {
    setLast(d);
  }

  public void setHighPrice(double d) {
    setHigh(d);
  }

  public void setLowPrice(double d) {
    setLow(d);
  }

  public void setOpenPrice(double d) {
    setOpen(d);
  }

  public void setClosePrice(double d) {
    setClose(d);
  }

  public double getMarkPrice() {
    return this.markPrice;
  }

  public void setMarkPrice(double d) {
    this.markPrice = d;
  }

  public void setBidSize(int value) {
    this.bidSize = value;
  }

  public void setAskSize(int value) {
    this.askSize = value;
  }

  public void setLastSize(int value) {
    this.lastSize = value;
  }

  public void setVolume(int value) {
    this.volume = value;
  }

  public void setTickCount(int value) {
    this.tickCount = value;
  }

  /** The exchange of the bid by its index, -1 while unknown. */
  public void setBidExchange(int value) {
    this.bidExchange = value;
  }

  public void setAskExchange(int value) {
    this.askExchange = value;
  }

  /** Long name of reset. */
  public void clear() {
    reset();
  }

  /**
   * Sets every field back to its declared starting value, so a reset record matches a fresh one;
   * when a field is added, add it here with the same value.
   */
  public void reset() {
    this.open = Double.MAX_VALUE;
    this.high = Double.MAX_VALUE;
    this.low = Double.MAX_VALUE;
    this.close = Double.MAX_VALUE;
    this.bid = Double.MAX_VALUE;
    this.ask = Double.MAX_VALUE;
    this.settle = Double.MAX_VALUE;
    this.last = Double.MAX_VALUE;
    this.midPrice = Double.MAX_VALUE;
    this.count = 0;
    this.decimals = 0;
    this.depthLimit = 0;
    this.status = -1;
    this.sourceId = -1;
    this.sizeCount = 0;
    this.sideCount = 0;
    this.markPrice = Double.MAX_VALUE;
    this.bidSize = 0;
    this.askSize = 0;
    this.lastSize = 0;
    this.volume = 0;
    this.tickCount = 0;
    this.bidExchange = -1;
    this.askExchange = -1;
  }

  /**
   * Returns its argument unchanged, null included.
   */
  public static MarketDataRecord getMarketData(MarketDataRecord record) {
    return record;
  }

  /** The frozen top of book; this record keeps none, so it reads as empty. */
  public Transition getFrozenTop() {
    return Transition.EMPTY;
  }

  /** Whether the field holds data of the type: this record holds live top data only. */
  public boolean hasMarketDataType(jccp.MarketDataType type, SnapshotMarketData field) {
    return type == jccp.MarketDataType.TOP;
  }

  /**
   * Copies values from the given record into this one, following the source and target field lists
   * that RecordCopier holds; those lists decide which fields move.
   */
  public void copyFrom(MarketDataRecord marketDataRecord) {
    RecordCopier.copy(marketDataRecord, MarketDataRecord.class, this, RecordCopier.SOURCE_FIELDS, RecordCopier.TARGET_FIELDS);
  }

  /**
   * Returns null for every class, so this record offers no typed consumer.
   */
  @Override
  public ValueConsumer withType(Class cls) {
    return null;
  }

  /**
   * The argument must be a MarketDataRecord; any other type fails the cast, while null passes the
   * cast and is handed on to copyFrom.
   */
  @Override
  public void accept(Object obj) {
    copyFrom((MarketDataRecord) obj);
  }
}
