/*
 * Describes an option contract by symbol, exchange, expiry text and a price label, and sorts by
 * symbol, then exchange, then expiry text, then numeric price. The symbol-only constructor sets
 * the text fields to N/A and the price to 0. The full constructor formats the label from the
 * security type and price, and swaps in the parsed expiry's display text when parsing succeeds.
 * equals compares toString output, and hashCode mixes symbol, expiry text and label.
 */
package optionmodel;

import jfix.SecurityType;

import trader.common.PriceRules;

public class OptionContract implements Comparable {

  private static final String NOT_AVAILABLE = "N/A";

  private String symbol = "";
  private String exchange = "";
  private String expiryText = "";
  private String label = "";

  private Expiry expiry;
  private Double price;

  public String getExchange() {
    return this.exchange;
  }

  public Expiry getExpiry() {
    return this.expiry;
  }

  public String getExpiryText() {
    return this.expiryText;
  }

  public Double getPrice() {
    return this.price;
  }

  public String getLabel() {
    return this.label;
  }

  public String getSymbol() {
    return this.symbol;
  }

  public OptionContract(String symbol) {
    this.price = new Double(0.0);
    this.symbol = symbol;
    this.expiryText = NOT_AVAILABLE;
    this.expiry = null;
    this.label = NOT_AVAILABLE;
    this.exchange = NOT_AVAILABLE;
  }

  /**
   * The side argument supplies both the formatted label and the numeric price.
   */
  public OptionContract(
      String symbol,
      SecurityType stype,
      String exchange,
      String expiry,
      double side
      ) {
    this.symbol = symbol;
    this.exchange = exchange;
    this.expiryText = expiry;
    this.label = PriceRules.formatPrice(stype, side);

    // A failed parse leaves expiry null and keeps the raw expiry string as the display text.
    try {
      this.expiry = new Expiry(expiry);
    } catch (Exception e) {
    }
    this.price = new Double(side);

    if (this.expiry == null)
      return;

    // A display-text failure keeps the raw expiry string.
    try {
      this.expiryText = this.expiry.getDisplayText();
    } catch (Exception e) {
    }
  }

  @Override
  public int hashCode() {
    // Computes (h(symbol)*5 + h(expiryText))*5 + h(label). Exchange does not enter the hash.
    return (((this.symbol.hashCode() * 5) + this.expiryText.hashCode()) * 5)
        + this.label.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof OptionContract) ? toString().equals(
        ((OptionContract) o).toString()) : false;
  }

  public int compareKeys(OptionContract another) {

    // Group by symbol

    int val = symbol.compareTo(another.symbol);

    if (val != 0)
      return val;

    // Group by symbol + exchange

    val = exchange.compareTo(another.exchange);

    if (val != 0) {
      return val;
    }

    // Group by expiration

    val = this.expiryText.compareTo(another.expiryText);

    if (val != 0)
      return val;

    if (price == null) {
      // => same expiry

      return this.label.compareTo(another.label);
    }

    // Group by price

    if (another.price == null) {
      return this.label.compareTo(another.label);
    }

    // Numeric order matters: prices 30 and 100 sort as 30 then 100, whereas comparing their text
    // would put "100" first.
    return Double.compare(this.price.doubleValue(),
        another.price.doubleValue());
  }

  @Override
  public String toString() {
    return this.symbol + " " + this.exchange + " " + this.expiryText + " "
        + this.label;
  }

  /**
   * Throws ClassCastException when the argument is not an OptionContract.
   */
  public int compareTo(Object o) {
    return this.compareKeys((OptionContract) o);
  }

}
