package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * The cash an account holds in one currency; its key is the currency.
 */
public class CashBalance extends AccountEntry {

  public CashBalance(AccountSpec owner, String currency, double amount) {
    super(owner, currency, currency, amount, 1.0);
  }

  public double getAmount() {
    return getQuantity();
  }

  public String getAccountId() {
    return getOwner().getAccountId();
  }

  /** The rate of the currency to the base currency. */
  public double getRate() {
    return getRateToBase();
  }

  /** The summed BASE line is no currency one can move. */
  public boolean isTradable() {
    return !isBaseCurrency();
  }
}
