package obtator.jconnection;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.TaskCallback;

/** After the disconnect of a login that waited too long, count a new attempt. */
class DisconnectRetry implements TaskCallback {
  final LoginSessionBase session;

  DisconnectRetry(final LoginSessionBase session) {
    this.session = session;
  }

  public void onTaskDone(final CompleteFiltersTask task) {
    session.incrementAttempts();
  }
}
