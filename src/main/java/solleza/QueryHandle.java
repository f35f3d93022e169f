package solleza;

/**
 * What a query source hands back when its queries are cancelled: the source and how many queries
 * it had open.
 */
public class QueryHandle
{
  private final Object sourceId;
  private final int count;

  public QueryHandle( final Object sourceId, final int count )
  {
    this.sourceId = sourceId;
    this.count = count;
  }

  public Object getSourceId()
  {
    return sourceId;
  }

  public int getCount()
  {
    return count;
  }
}
