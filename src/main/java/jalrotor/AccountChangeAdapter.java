package jalrotor;

/**
 * Listener of the selected account; a listener overrides what it needs.
 */
public abstract class AccountChangeAdapter {

  public void accountChanged(AccountInfo currentAccount) {
  }
}
