package solleza;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import solleza.xml.Query;

/**
 * Writes a query as the XML the historical data service reads: a Query element with one child
 * element per field that is set (its name without the m_ prefix), then those a kind of query adds;
 * runtime fields are not written.
 */
final class QueryWriter
{
  private QueryWriter()
  {
  }

  static String toXml( final Query query )
  {
    final StringBuilder sb = new StringBuilder( "<Query>" );
    final Field[] fields = Query.class.getDeclaredFields();
    for ( int i = 0; i < fields.length; i++ )
    {
      final Field f = fields[i];
      final int mod = f.getModifiers();
      if ( Modifier.isStatic( mod ) || Modifier.isTransient( mod ) ) continue;
      final Class type = f.getType();
      if ( type != String.class && type != boolean.class ) continue;
      final Object value;
      try
      {
        f.setAccessible( true );
        value = f.get( query );
      }
      catch ( IllegalAccessException e )
      {
        continue;
      }
      if ( value == null || Boolean.FALSE.equals( value ) ) continue;
      final String name = f.getName().startsWith( "m_" ) ? f.getName().substring( 2 ) : f.getName();
      sb.append( '<' ).append( name ).append( '>' ).append( escape( value.toString() ) ).append( "</" ).append( name ).append( '>' );
    }
    // the fields a kind of query adds (a scanner histogram's instrument, scan code, filter...)
    for ( Class c = query.getClass(); c != null && c != Query.class; c = c.getSuperclass() )
    {
      final Field[] own = c.getDeclaredFields();
      for ( int i = 0; i < own.length; i++ )
      {
        final Field f = own[i];
        final int mod = f.getModifiers();
        if ( Modifier.isStatic( mod ) || Modifier.isTransient( mod ) || f.isSynthetic() ) continue;
        final Object value;
        try
        {
          f.setAccessible( true );
          value = f.get( query );
        }
        catch ( IllegalAccessException e )
        {
          continue;
        }
        if ( value == null || Boolean.FALSE.equals( value ) || value instanceof java.util.Collection || value.getClass().isArray() ) continue;
        final String name = f.getName().startsWith( "m_" ) ? f.getName().substring( 2 ) : f.getName();
        sb.append( '<' ).append( name ).append( '>' ).append( escape( value.toString() ) ).append( "</" ).append( name ).append( '>' );
      }
    }
    return sb.append( "</Query>" ).toString();
  }

  private static String escape( final String text )
  {
    return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" );
  }
}
