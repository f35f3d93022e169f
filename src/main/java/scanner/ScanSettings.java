package scanner;

/**
 * Settings of one scanner page: the exchange its orders are routed to (SMART by default).
 */
public class ScanSettings {
  private volatile String exchange = "SMART";

  public String exchange() {
    return exchange;
  }

  public void setExchange(String exchange) {
    this.exchange = exchange;
  }
}
