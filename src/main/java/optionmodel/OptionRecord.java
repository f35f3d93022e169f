package optionmodel;

import jclient.ContractRecord;
import jclient.ErrorCodes;
import jclient.MarketRecord;
import jclient.MarketRecords;

import jfix.SecurityType;

/**
 * An option contract as the option model sees it: its conid, type and multiplier. It has no
 * reference contract (only an index's options are priced from one).
 */
class OptionRecord implements ContractRecord {

  private final ErrorCodes option;
  private double indexFuturePremium = Double.MAX_VALUE;

  OptionRecord(ErrorCodes option) {
    this.option = option;
  }

  public void fireChanged() {
    option.marketData().fireUpdate();
  }

  public int getConid() {
    return option.getConid();
  }

  public ErrorCodes getContract() {
    return option;
  }

  public ContractRecord getReference() {
    return null;
  }

  public void setIndexFuturePremium(double value) {
    indexFuturePremium = value;
  }

  public SecurityType getType() {
    return option.getType();
  }

  public int getMultiplier() {
    return option.getMultiplier();
  }

  /** An expired option is inactive: its model is not subscribed. */
  public boolean isInactive() {
    return option.isExpired();
  }

  /** The option's record as the model sees it, the same for every keep-alive preference. */
  public MarketRecords getRecords() {
    return preference -> record;
  }

  /** The record the model's volatility changes are told to: a change tells the option's listeners. */
  public MarketRecord getMainRecord() {
    return record;
  }

  private final jclient.RecordData record = new OptionChangeRecord(this);
}
