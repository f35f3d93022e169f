package solleza;

/**
 * Something the registry does to each of its query processors.
 */
interface ClientAction
{
  void apply( QueryProcessor client );
}
