/*
 * Keeps query processors by name, and also by name plus session id so processors that share a name
 * in different sessions can be told apart. Adding a live processor starts one background thread
 * running the chart updater. Removing a processor stops that thread once no live processor is
 * left. The exit, refresh, close and flush broadcasts apply one shared stateless action to each
 * processor in the by-name map.
 */
package solleza;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import jutils.ChartLogWriter;
import jutils.NamedThread;

public class ProcessorRegistry
{
  private static final ClientAction exitAction = new ExitSessionAction();
  private static final ClientAction refreshAction = new RefreshAction();
  private static final ClientAction closeAction = new CloseAction();
  private static final ClientAction flushAction = new FlushAction();
  
  /**
   * Name to processor; a later add under the same name replaces the earlier entry here, while the
   * sessions map keeps both when their session ids differ.
   */
  private final Map clients = new Hashtable();
  // processors that share a name, by name and session ("name|session")
  private final Map sessions = new Hashtable();
  private final ChartUpdater updater = new ChartUpdater( this );
  private Thread updateThread;
  
  public ProcessorRegistry()
  {
  }
  
  public QueryProcessor getClient( final String control )
  {
    return (QueryProcessor) clients.get(control);
  }
  
  public QueryProcessor get( final String name )
  {
    return getClient( name );
  }

  /** The processor of that name and session; processors may share a name in different sessions. */
  public QueryProcessor get( final String name, final int session )
  {
    final QueryProcessor processor = (QueryProcessor) sessions.get( name + "|" + session );
    // Falls back to the by-name entry when that session has none, so the result may belong to
    // another session.
    return processor != null ? processor : getClient( name );
  }

  public Set getNames()
  {
    return getClientKeys();
  }

  public Set getClientKeys()
  {
    return clients.keySet();
  }
  
  public void addClient( final String control, final QueryProcessor client )
  {
    jutils.ChartLog.log( ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[]{ "Add", control, client, Boolean.valueOf( client.isLive() ) });
    
    clients.put( control, client );
    sessions.put( control + "|" + client.getSessionId(), client );
    // Non-live processors are stored but do not start the update thread.
    if ( !client.isLive() ) return;
    startUpdateThread();        
  }
  
  /** Registers the processor under the name its answers come to. */
  public void register( final String name, final QueryProcessor processor )
  {
    addClient( name, processor );
  }

  public void unregister( final String name )
  {
    removeClient( name );
  }

  /**
   * Takes out only this processor: another processor that shares its name (a later session) stays
   * registered under the name.
   */
  public void unregister( final String name, final QueryProcessor processor )
  {
    sessions.remove( name + "|" + processor.getSessionId() );
    // Identity check: the name entry goes only while it still points at this processor.
    if ( clients.get( name ) == processor ) removeClient( name );
  }

  /** Registers the processor under its own name (again, after its answers were read). */
  public void add( final QueryProcessor processor )
  {
    addClient( processor.getDescription(), processor );
  }

  public void removeClient( final String control )
  {
    final QueryProcessor removed = (QueryProcessor) clients.remove( control );
    // Only the session entry of the processor removed here goes; entries of other sessions under
    // the same name stay.
    if ( removed != null ) sessions.remove( control + "|" + removed.getSessionId() );
    jutils.ChartLog.log( ChartLogWriter.DebugArea.QUERY, Level.FINE, this, new Object[]{ "Remove", control, removed, clients } );
    // The thread keeps running while any remaining processor is live.
    if ( anyConnected() ) return;    
    stopUpdateThread();    
  }
  
  private void runForEach( final ClientAction action )
  {
    for ( final ClientIterator it = clientIterator(); it.hasNext(); )
    {
      action.apply( it.next() );
    }
  }
  
  public void exitAllSessions()
  {
    runForEach( exitAction );
  }
  
  public void refreshAll()
  {
    runForEach( refreshAction );    
  }

  public void closeAll()
  {
    runForEach( closeAction );
  }
  
  public void flushAll()
  {
    runForEach( flushAction );
  }
  
  public ClientIterator clientIterator()
  {
    // Iterates the by-name map only, so processors reachable only through the sessions map are not
    // visited.
    return new ClientValuesIterator( clients.values() );
  }
  
  private boolean anyConnected()
  {
    boolean result = false;
    
    for ( final ClientIterator it = clientIterator(); it.hasNext(); )
    {
      if ( !it.next().isLive() ) continue;
      result = true;
      break;
    }
    
    return result;
  }
  
  private void startUpdateThread()
  {
    // At most one update thread; later live adds reuse it.
    if ( updateThread != null ) return;    
    updateThread = new NamedThread( updater, "JTS-ChartWin-Time" );
    updateThread.start();      
  }  
  
  private void stopUpdateThread()
  {    
    if ( updateThread == null ) return;
    // The thread is stopped only by interrupting it; clearing the field lets the next live add
    // start a fresh one.
    updateThread.interrupt();
    updateThread = null;
  }

  public boolean hasClients()
  {
    return !clients.isEmpty();
  }
  
  public String toString()
  {
    return "hmdsClients[" + clients.size() + "]";    
  }
}
