package norrivio.attribs;

/**
 * Clearing instructions of an order: the clearing account and the clearing broker. A clearing
 * with a broker must be sent with the order.
 */
public class Clearing {

  private final String account;
  private final String broker;

  private Clearing(String account, String broker) {
    this.account = account == null ? "" : account;
    this.broker = broker == null ? "" : broker;
  }

  public static Clearing create(String account, String broker) {
    return new Clearing(account, broker);
  }

  public String getAccount() {
    return account;
  }

  public String getBroker() {
    return broker;
  }

  public boolean isRequired() {
    return broker.length() > 0;
  }

  public boolean equals(Object o) {
    return o instanceof Clearing && ((Clearing) o).account.equals(account) && ((Clearing) o).broker.equals(broker);
  }

  public int hashCode() {
    return account.hashCode() * 31 + broker.hashCode();
  }

  public String toString() {
    return account + "@" + broker;
  }
}
