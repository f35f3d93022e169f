package solleza.settings;

/**
 * The data types a feed asks for.
 */
public class DataTypes
{
  public static final DataType TRADES = new DataType( ShowType.TRADES.getName(), new TickDataKind[] { TickDataKind.TRADES } );
  public static final DataType MIDPOINT = new DataType( ShowType.MIDPOINT.getName(), new TickDataKind[] { TickDataKind.MIDPOINT } );
  public static final DataType BID_ASK = new DataType( ShowType.BID_ASK.getName(), new TickDataKind[] { TickDataKind.BID, TickDataKind.ASK } );
  /** An index has values, no trades sizes: its last values are asked as trades. */
  public static final DataType INDEX = new DataType( "Index", new TickDataKind[] { TickDataKind.TRADES } );

  private DataTypes()
  {
  }

  /** The data type of a what-to-show name; trades when none matches. */
  public static DataType forName( String name )
  {
    if ( MIDPOINT.getName().equalsIgnoreCase( name ) )
      return MIDPOINT;
    if ( BID_ASK.getName().equalsIgnoreCase( name ) )
      return BID_ASK;
    if ( INDEX.getName().equalsIgnoreCase( name ) )
      return INDEX;
    return TRADES;
  }
}
