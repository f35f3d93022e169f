package obtator.jconnection;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.DebugFlags;
import obtator.jutils.TaskCallback;

public final class ReconnectHandler implements TaskCallback {
  final JTSAuthConnection owner;

  public ReconnectHandler(final JTSAuthConnection owner){
    super();

    this.owner= owner;
  }

  @Override
public void onTaskDone(final CompleteFiltersTask task) {
    // if writer is active then wait for it to finish, 100ms at a time
    final WriterThread writer = JTSAuthConnection.getWriter(owner);
    // Waits only if the writer was ever started. The loop stops early if the sleep reports false.
    if (writer.isStarted()) {
      while (JTSAuthConnection.getWriter(owner).isRunning()
          && DebugFlags.sleep(100)) {
        // keep waiting until the writer stops or the sleep is interrupted
      }
    }

    // then clear out the buffer
    JTSAuthConnection.getWriter(owner).clearBuffer();
    // The buffer is always emptied before the reconnect begins.
    owner.reconnect(JTSAuthConnection.getReconnectTarget(owner), false, true);
  }
}
