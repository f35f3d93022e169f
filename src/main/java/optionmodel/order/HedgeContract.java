package optionmodel.order;

import jclient.ErrorCodes;

/**
 * A contract that hedges an order: its contract id, the exchange the hedge goes to, its rank among
 * the underlying's candidates (e.g. the front month is 0) and, once loaded, the contract itself.
 */
public class HedgeContract {

  /** No hedge contract could be found. */
  public static final HedgeContract NONE = new HedgeContract(0);

  private final int conid;
  private String exchange;
  private int rank;
  private ErrorCodes contract;

  public HedgeContract(int conid) {
    this.conid = conid;
  }

  public HedgeContract(ErrorCodes contract, int rank) {
    this(contract.getContractId());
    this.contract = contract;
    this.exchange = contract.getExchange();
    this.rank = rank;
  }

  public int getConid() {
    return conid;
  }

  public String getExchange() {
    return exchange;
  }

  public void setExchange(String exchange) {
    this.exchange = exchange;
  }

  public int getRank() {
    return rank;
  }

  public ErrorCodes getContract() {
    return contract;
  }

  /** The contract's state: expired once its contract says so. */
  public ErrorCodes getStatus() {
    return contract != null ? contract : ErrorCodes.NONE;
  }

  /** Known by its contract id and the exchange to send the hedge to. */
  public boolean isResolved() {
    return conid > 0 && exchange != null && exchange.length() > 0;
  }

  /** A contract may hedge when it has an id and has not expired. */
  public static boolean isAcceptable(HedgeContract contract) {
    return contract != null && contract != NONE && contract.conid > 0 && !contract.getStatus().isExpired();
  }

  public boolean equals(Object o) {
    return o instanceof HedgeContract && ((HedgeContract) o).conid == conid;
  }

  public int hashCode() {
    return conid;
  }

  public String toString() {
    if (contract != null && contract.getSymbol() != null) {
      return contract.getSymbol() + (exchange != null ? " " + exchange : "");
    }
    return String.valueOf(conid);
  }
}
