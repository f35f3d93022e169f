package jalrotor.models;

import jfix.HotkeyEntry;

import jutils.Logger;

/**
 * Runs on the EDT after an answer that asks for a refresh: the accounts are read again, so the
 * user's next request goes out with fresh data.
 */
class RetryCallback implements Runnable {
  final ModelManager owner;
  final HotkeyEntry msg;

  RetryCallback(ModelManager owner, HotkeyEntry msg) {
    this.owner = owner;
    this.msg = msg;
  }

  public void run() {
    Logger.log("Model request " + msg.getRequestId() + " needs a refresh: " + msg.getError());
    owner.refreshAccounts();
  }
}
