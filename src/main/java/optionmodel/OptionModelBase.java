package optionmodel;

import com.ib.nia.model.data.CalcData;
import com.ib.nia.model.data.CalcState;

import jccp.MarketDataType;

import jclient.ContractRecord;

/**
 * An option model of one owner's contract, for one kind of market data.
 */
public class OptionModelBase {

  private final OptionModelOwner owner;
  private final MarketDataType marketDataType;
  private volatile boolean subscribed;

  public OptionModelBase(OptionModelOwner owner, MarketDataType defaultType) {
    this.owner = owner;
    this.marketDataType = defaultType == null ? MarketDataType.TOP : defaultType;
  }

  public void subscribe() {
    subscribed = true;
  }

  public void unsubscribe() {
    subscribed = false;
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public OptionModelOwner getOwner() {
    return owner;
  }

  public ContractRecord getContract() {
    return owner == null ? null : owner.getContract();
  }

  /** The conid the model is computed against: the reference contract's, else the contract's own. */
  public int getReferenceConid() {
    ContractRecord contract = getContract();
    if (contract == null) {
      return 0;
    }
    ContractRecord reference = contract.getReference();
    return reference != null ? reference.getConid() : contract.getConid();
  }

  public MarketDataType getMarketDataType() {
    return marketDataType;
  }

  /** Data applies when there is some; the update handlers drop data of other contracts. */
  protected boolean isApplicable(CalcData data) {
    return data != null;
  }

  /** Results exist for the market data type: deep data has no model. */
  protected static boolean isAvailable(MarketDataType type, CalcData data) {
    return data != null && type != null && !type.isDeep();
  }

  protected static boolean isCalculated(CalcState state) {
    return state == CalcState.CALCULATED;
  }

  public String toString() {
    ContractRecord contract = getContract();
    return "conid=" + (contract == null ? "n/a" : String.valueOf(contract.getConid()));
  }
}
