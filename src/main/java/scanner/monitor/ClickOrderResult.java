package scanner.monitor;

/**
 * What the user answered in the click order dialog: accepted or not, and the size and price to
 * trade.
 */
public class ClickOrderResult {
  private final boolean accepted;
  private final int size;
  private final double price;

  public ClickOrderResult(boolean accepted, int size, double price) {
    this.accepted = accepted;
    this.size = size;
    this.price = price;
  }

  public boolean isAccepted() {
    return accepted;
  }

  public int getSize() {
    return size;
  }

  public double getPrice() {
    return price;
  }
}
