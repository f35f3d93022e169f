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
}
