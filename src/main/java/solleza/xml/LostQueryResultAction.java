/*
 * Defines a private hotkey action that, while XmlResponseProcessor is active, reads a count from
 * its input text and has the processor drop that many upcoming query responses. A count of zero,
 * or any count outside debug mode, clears the pending tracker instead.
 */
package solleza.xml;

import java.awt.Component;
import java.util.logging.Level;

import jclient.Session;

import pelbetec.HotkeyException;
import pelbetec.privatehk.PrivateHotkeyAction;

import jutils.ChartLogWriter;
import jutils.DebugLogger;

import obtator.jutils.DebugFlags;

public class LostQueryResultAction
  extends PrivateHotkeyAction
{
  public LostQueryResultAction()
  {
    super("Simulate lost HMDS response for query");
  }
  
  @Override
  public void perform(Session session, Component component)
    throws HotkeyException
  {
    if (!XmlResponseProcessor.isActive()) {
      return;
    }
    int i = readLoseCount();
    loseNextResponses(i);
  }
  
  /**
   * Empty or unparsable input shows a message and yields 0. Negative numbers clamp to 0, so "-3"
   * switches the feature off.
   */
  private int readLoseCount()
  {
    String str = getInputText();
    int i = 0;
    if (DebugFlags.isEmpty(str))
    {
      getTarget().showMessage("Enter number of queries to lose");
      return i;
    }
    try
    {
      i = Integer.parseInt(str);
      i = Math.max(i, 0);
    }
    catch (NumberFormatException exception)
    {
      getTarget().showMessage("Cannot parse " + str);
    }
    return i;
  }
  
  private static void loseNextResponses(int count)
  {
    if (count <= 0)
    {
      XmlResponseProcessor.setPendingQueries((PendingQueryTracker)null);
      return;
    }
    // Outside debug mode a positive count is ignored, and any earlier tracker is removed.
    if (getPreferences().isDebugMode())
    {
      XmlResponseProcessor.setPendingQueries(new PendingQueryTracker(count));
      DebugLogger.log(ChartLogWriter.DebugArea.QUERY_RESPONSE, Level.INFO, "will lose next HMDS responses", new Object[] { Integer.valueOf(count) });
      return;
    }
    XmlResponseProcessor.setPendingQueries((PendingQueryTracker)null);
  }
}
