package solleza;

/**
 * One shared stateless instance in ProcessorRegistry stops every registered client.
 */
class CloseAction implements ClientAction
{
  public void apply( final QueryProcessor client )
  {
    client.onStop();
  }
}
