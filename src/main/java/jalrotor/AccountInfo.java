package jalrotor;

/**
 * An account as the account selector names it.
 */
public class AccountInfo {
  private final String name;

  public AccountInfo(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
