/*
 * Callback receiving a resolved endpoint list together with one endpoint.
 */
package obtator.jconnection;

import java.util.List;

public abstract interface EndpointResolveListener
{
  public abstract void onEndpointsResolved(List paramList, EndPoint paramEndPoint);
}
