/*
 * Client action that makes each processor it is applied to refresh.
 */
package solleza;

class RefreshAction implements ClientAction
{
  public void apply( final QueryProcessor client )
  {
    client.refresh();
  }
}
