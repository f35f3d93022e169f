/*
 * Resolves the host of each endpoint in a list on a task thread and drops those that fail. If none
 * remain it falls back to the backup list, then hands the result to
 * EndpointResolver.probeFinished. The list given to the constructor is edited in place. An
 * interruption seen before or after the loop ends the task without reporting.
 */
package obtator.jconnection;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import obtator.jutils.ApplyFiltersTask;
import obtator.jutils.Log;

class DnsProbeTask extends ApplyFiltersTask
{
  DnsProbeTask(EndpointResolver location, String name, List endPoints, List backupEndPoints)
  {
    super(name);
    _location = location;
    _endPoints = endPoints;
    _backupEndPoints = backupEndPoints;
  }

  @Override
  public void run()
  {
    ConnectionLog.log("Starting PGL list probing:" + ConnectionLog.describe(_endPoints));
    for (int i = 0; i < _endPoints.size(); i++)
    {
      if (isInterrupted())
      {
        ConnectionLog.log("Omitting DNS resolve result due to interruption.");
        return;
      }

      EndPoint endPoint = (EndPoint)_endPoints.get(i);
      try
      {
        // The returned address is discarded; only whether resolution throws matters.
        InetAddress.getByName(endPoint.getHost());
      }
      catch (UnknownHostException e)
      {
        ConnectionLog.log("Hot Backup peer resolution failed:" + _endPoints.get(i));
        _endPoints.remove(i);
        // Stepping back keeps the element that shifted into slot i from being skipped.
        i--;
      }
    }
    // fall back to the backup list when nothing could be resolved
    if (_endPoints.size() == 0)
    {
      Log.warn("None of end points resolved!");
      _endPoints.addAll(_backupEndPoints);
    }

    if (isInterrupted())
    {
      ConnectionLog.log("Omitting DNS resolve result due to interruption.");
      return;
    }

    EndpointResolver.probeFinished(_location, _endPoints, this);
  }

  final EndpointResolver _location;

  final List _endPoints;

  final List _backupEndPoints;
}
