package solleza;

/**
 * Walks the query processors of a registry.
 */
public interface ClientIterator
{
  boolean hasNext();

  QueryProcessor next();
}
