package jalrotor;

/**
 * Receives the account summary values the account manager gathered.
 */
public interface AccountSummaryListener {

  void summaryReceived(AccountKeyValue[] data);
}
