package scanner.monitor;

/**
 * What the user answered in the click order dialog: accepted or not, and the size to trade.
 */
public class ClickOrderResult {
  private final boolean accepted;
  private final int size;

  public ClickOrderResult(boolean accepted, int size) {
    this.accepted = accepted;
    this.size = size;
  }

  public boolean isAccepted() {
    return accepted;
  }

  public int getSize() {
    return size;
  }
}
