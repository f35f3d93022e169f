package solleza;

/**
 * The registry's update thread: once a second it refreshes the live query processors, until it is
 * interrupted.
 */
class ChartUpdater implements Runnable
{
  static final long PERIOD_MS = 1000L;

  private final ProcessorRegistry registry;

  ChartUpdater( final ProcessorRegistry registry )
  {
    this.registry = registry;
  }

  public void run()
  {
    while ( !Thread.currentThread().isInterrupted() )
    {
      try
      {
        Thread.sleep( PERIOD_MS );
      }
      catch ( InterruptedException e )
      {
        return;
      }
      for ( final ClientIterator it = registry.clientIterator(); it.hasNext(); )
      {
        final QueryProcessor client = it.next();
        if ( client.isLive() ) client.refresh();
      }
    }
  }
}
