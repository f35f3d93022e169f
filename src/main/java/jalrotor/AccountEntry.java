package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * One cash or position line of an account: the account it belongs to, a symbol or currency,
 * a quantity and a price.
 */
public class AccountEntry {

  public static final String BASE_CURRENCY = "BASE";

  private final AccountSpec owner;
  private final String symbol;
  private final String currency;
  private double quantity;
  private double price;
  private double rateToBase = 1.0;
  private boolean loaded;

  public AccountEntry(AccountSpec owner, String symbol, String currency, double quantity, double price) {
    this.owner = owner;
    this.symbol = symbol;
    this.currency = currency;
    this.quantity = quantity;
    this.price = price;
  }

  public AccountSpec getOwner() {
    return owner;
  }

  public AccountSpec getAccountSpec() {
    return owner;
  }

  public String getKey() {
    return symbol;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getCurrency() {
    return currency;
  }

  public double getQuantity() {
    return quantity;
  }

  public void setQuantity(double quantity) {
    this.quantity = quantity;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public double getRateToBase() {
    return rateToBase;
  }

  public void setRateToBase(double rateToBase) {
    this.rateToBase = rateToBase;
  }

  public boolean isBaseCurrency() {
    return BASE_CURRENCY.equals(currency);
  }

  public boolean isOpen() {
    return quantity != 0.0;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }

  public String toString() {
    return symbol + " " + quantity;
  }
}
