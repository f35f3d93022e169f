package solleza;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import jconnection.service.ConnectionService;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequestSupplier;

import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryKey;

/**
 * Carries paced requests on the historical data service: a request's query goes out like any
 * other (35=HQ), and the answer whose id names that query goes back to the supplier that sent it,
 * under the supplier's own request id. Requests without a query are not sent.
 */
public class PacedQueryLink implements ConnectionService.PacedLink
{
  private final HmdsManager manager;
  /** By the name of the query's key: the supplier's request id, its request and the supplier. */
  private final Map pending = new ConcurrentHashMap();

  private static class Pending
  {
    final String id;
    final PacedRequest request;
    final PacedRequestSupplier replyTo;

    Pending( final String id, final PacedRequest request, final PacedRequestSupplier replyTo )
    {
      this.id = id;
      this.request = request;
      this.replyTo = replyTo;
    }
  }

  public PacedQueryLink( final HmdsManager manager )
  {
    this.manager = manager;
  }

  public boolean send( final HmdsRequestType type, final String id, final PacedRequest request, final PacedRequestSupplier replyTo )
  {
    final Query query = request.createQuery();
    if ( query == null || query.getKey() == null || !manager.isReady() ) return false;
    pending.put( query.getKey().getName(), new Pending( id, request, replyTo ) );
    manager.send( Collections.singletonList( query ) );
    return true;
  }

  /**
   * Tells the server to stop the query. Its entry stays until an answer comes, so an answer already
   * on its way still finds the supplier, which no longer waits for it and drops it.
   */
  public void cancel( final HmdsRequestType type, final String id )
  {
    for ( final Iterator it = pending.values().iterator(); it.hasNext(); )
    {
      final Pending p = (Pending) it.next();
      if ( !p.id.equals( id ) ) continue;
      final CancelQuery cancel = p.request.createCancelQuery();
      if ( cancel != null ) manager.send( Collections.singletonList( cancel ) );
    }
  }

  /**
   * Hands the answer to the supplier of the query it names; false when it names none of them.
   */
  public boolean onResponse( final String xml )
  {
    if ( xml == null || pending.isEmpty() ) return false;
    final Element root;
    try
    {
      final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
      root = factory.newDocumentBuilder()
          .parse( new ByteArrayInputStream( xml.getBytes( StandardCharsets.UTF_8 ) ) ).getDocumentElement();
    }
    catch ( Exception e )
    {
      return false;
    }
    final String id = childText( root, "id" );
    final QueryKey key = QueryKey.parse( id );
    final Pending p = key == null ? null : (Pending) pending.get( key.getName() );
    if ( p == null ) return false;
    p.replyTo.processResponse( p.id, root, xml.getBytes( StandardCharsets.UTF_8 ) );
    if ( !p.replyTo.isPending( p.id ) ) pending.remove( key.getName() );
    return true;
  }

  private static String childText( final Element root, final String tag )
  {
    for ( Node n = root.getFirstChild(); n != null; n = n.getNextSibling() )
    {
      if ( n instanceof Element && tag.equals( ( (Element) n ).getTagName() ) ) return n.getTextContent().trim();
    }
    return null;
  }
}
