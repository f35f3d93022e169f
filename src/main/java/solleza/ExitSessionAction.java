/*
 * Client action that makes each processor it is applied to exit its session.
 */
package solleza;

class ExitSessionAction implements ClientAction
{
  public void apply( final QueryProcessor client )
  {
    client.onExitSession();
  }
}
