package obtator.jconnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the host names of a list of end points in the background and tells the listener.
 */
public class EndpointResolver {
  private final EndpointResolveListener listener;
  private DnsProbeTask task;

  public EndpointResolver(final EndpointResolveListener listener) {
    this.listener = listener;
  }

  public synchronized void resolve(final List endPoints, final List backupEndPoints) {
    if (task != null)
      task.interrupt();
    task = new DnsProbeTask(this, "DnsProbe", new ArrayList(endPoints), new ArrayList(backupEndPoints));
    task.start();
  }

  static void probeFinished(final EndpointResolver resolver, final List endPoints, final DnsProbeTask task) {
    synchronized (resolver) {
      if (resolver.task != task)
        return;
      resolver.task = null;
    }
    resolver.listener.onEndpointsResolved(endPoints, endPoints.isEmpty() ? null : (EndPoint) endPoints.get(0));
  }
}
