package optionmodel;

/** The price of an option's underlying as the option model takes it (Double.MAX_VALUE: none). */
public class UnderlyingPrice {
  private final double price;

  public UnderlyingPrice(double price) {
    this.price = price;
  }

  public double getPrice() {
    return price;
  }
}
