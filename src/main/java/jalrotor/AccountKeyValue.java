package jalrotor;

/**
 * One value of an account summary: the request it answers, the account, the key and its value.
 */
public class AccountKeyValue {

  private final String requestKey;
  private final String accountName;
  private final String key;
  private final String value;

  public AccountKeyValue(String requestKey, String accountName, String key, String value) {
    this.requestKey = requestKey;
    this.accountName = accountName;
    this.key = key;
    this.value = value;
  }

  public String getRequestKey() {
    return requestKey;
  }

  public String getAccountName() {
    return accountName;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return requestKey + ":" + accountName + ":" + key + "=" + value;
  }
}
