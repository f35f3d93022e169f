package portfolio;

import jclient.BaseRow;

/**
 * A position of an account in a portfolio: its symbol, size and average cost.
 */
public class PositionRow extends BaseRow {

  private final String account;
  private final String symbol;
  private double quantity;
  private double averageCost;
  private int conid;
  private String secType;

  public PositionRow(String account, String symbol, double quantity, double averageCost) {
    this.account = account;
    this.symbol = symbol;
    this.quantity = quantity;
    this.averageCost = averageCost;
  }

  /** The key of the account's row of the contract: contracts of one symbol have rows of their own. */
  static String keyOf(String account, int conid) {
    return account + "/" + conid;
  }

  /** Takes the new size and cost; true when either changed. */
  boolean update(double newQuantity, double newAverageCost) {
    if (newQuantity == quantity && newAverageCost == averageCost) {
      return false;
    }
    quantity = newQuantity;
    averageCost = newAverageCost;
    return true;
  }

  @Override
  public String getKey() {
    return keyOf(account, conid);
  }

  @Override
  public String getLabel() {
    return symbol;
  }

  @Override
  public String getSymbol() {
    return symbol;
  }

  public int getConid() {
    return conid;
  }

  void setConid(int conid) {
    this.conid = conid;
  }

  /** The security type when the position named it, else empty. */
  public String getSecType() {
    return secType == null ? "" : secType;
  }

  void setSecType(String secType) {
    this.secType = secType;
  }

  public String getAccountCode() {
    return account;
  }

  public double getQuantity() {
    return quantity;
  }

  public double getAverageCost() {
    return averageCost;
  }

  /**
   * The market value: the size times the last price of the position's contract (its conid, else
   * its symbol) in the quote pages (times its multiplier), the cost while no price is known.
   */
  @Override
  public double getValue(jclient.NumericColumn column, boolean dirty) {
    if (column instanceof jcolumn.portfolio.PositionValueColumn) {
      for (jclient.ErrorCodes contract : jclient.ClientApplication.getInstance().tickerRows().contracts()) {
        double last = contract.marketData().getLast();
        if ((conid != 0 ? conid == contract.getConid() : symbol.equals(contract.getSymbol())) && last != 0.0 && jutils.Logger.isValid(last)) {
          return quantity * last * Math.max(1, contract.getMultiplier());
        }
      }
      return getCost();
    }
    return super.getValue(column, dirty);
  }

  public double getCost() {
    return quantity * averageCost;
  }
}
