package solleza.xml;

/**
 * A result set of ticks.
 */
public class ResultSetTick
  extends ResultSet
{
}
