package solleza;

/**
 * One shared stateless instance in ProcessorRegistry tells every registered client that the
 * requests collected so far are out.
 */
class FlushAction implements ClientAction
{
  public void apply( final QueryProcessor client )
  {
    client.onIdle();
  }
}
