/*
 * Holds one row's RFQ scan values: a price, bid and ask sizes, a validity code, the response
 * prices, sizes and validity, and a dealer id. Each setter stores its value and then tells the
 * owning row which field changed through its RecordChangeEnum constant, so listeners get one
 * notice per set. Double.MAX_VALUE and Integer.MAX_VALUE mark values not yet set, and -1 marks a
 * validity not yet known.
 */
package jclient.record;

import jclient.MarketDataRow;

final class RfqScanData {
  private final MarketDataRow owner;
  private double px = Double.MAX_VALUE;
  private int bidSize = Integer.MAX_VALUE;
  private int askSize = Integer.MAX_VALUE;
  private int valid = -1;
  private double responseBid = Double.MAX_VALUE;
  private double responseAsk = Double.MAX_VALUE;
  private int responseBidSize = Integer.MAX_VALUE;
  private int responseAskSize = Integer.MAX_VALUE;
  private int responseValid = -1;
  private String dealerId;

  public double getPx() {
    return this.px;
  }

  public int getBidSize() {
    return this.bidSize;
  }

  public int getAskSize() {
    return this.askSize;
  }

  public int getValid() {
    return this.valid;
  }

  public double getResponseBid() {
    return this.responseBid;
  }

  public double getResponseAsk() {
    return this.responseAsk;
  }

  public int getResponseBidSize() {
    return this.responseBidSize;
  }

  public int getResponseAskSize() {
    return this.responseAskSize;
  }

  public int getResponseValid() {
    return this.responseValid;
  }

  public String getDealerId() {
    return this.dealerId;
  }

  /**
   * The value is stored before notifyChange is called, so anything that reacts to the change reads
   * the new value.
   */
  public void setPx(double d) {
    this.px = d;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_PX);
  }

  public void setBidSize(int i) {
    this.bidSize = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_BID_SIZE);
  }

  public void setAskSize(int i) {
    this.askSize = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_ASK_SIZE);
  }

  public void setValid(int i) {
    this.valid = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_VALID);
  }

  public void setResponseBid(double d) {
    this.responseBid = d;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_BID);
  }

  public void setResponseAsk(double d) {
    this.responseAsk = d;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_ASK);
  }

  public void setResponseBidSize(int i) {
    this.responseBidSize = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_BID_SIZE);
  }

  public void setResponseAskSize(int i) {
    this.responseAskSize = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_ASK_SIZE);
  }

  public void setResponseValid(int i) {
    this.responseValid = i;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_VALID);
  }

  public void setDealerId(String str) {
    this.dealerId = str;
    this.owner.notifyChange(RecordChangeEnum.RFQ_SCAN_DEALER_ID);
  }

  /**
   * The row receives the change notices; it must not be null, because every setter calls it.
   */
  public RfqScanData(MarketDataRow row) {
    this.owner = row;
  }

  /**
   * Restores the starting values without calling notifyChange, so the row is not told of the
   * reset; dealerId keeps its value.
   */
  public void reset() {
    this.px = Double.MAX_VALUE;
    this.bidSize = Integer.MAX_VALUE;
    this.askSize = Integer.MAX_VALUE;
    this.valid = -1;
    this.responseBid = Double.MAX_VALUE;
    this.responseAsk = Double.MAX_VALUE;
    this.responseBidSize = Integer.MAX_VALUE;
    this.responseAskSize = Integer.MAX_VALUE;
    this.responseValid = -1;
  }
}
