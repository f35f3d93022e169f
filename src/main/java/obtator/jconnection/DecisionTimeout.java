package obtator.jconnection;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.TaskCallback;

import obtator.jutils.Log;

/** No decision about a competing session in time: give up this connection and try again. */
class DecisionTimeout implements TaskCallback {
  final LoginSessionBase session;

  DecisionTimeout(final LoginSessionBase session) {
    this.session = session;
  }

  public void onTaskDone(final CompleteFiltersTask task) {
    if (LoginSessionBase.getState(session) != 1)
      return;
    Log.info("No decision in time");
    LoginSessionBase.assignState(session, 0);
    LoginSessionBase.triggerDisconnect(session);
  }
}
