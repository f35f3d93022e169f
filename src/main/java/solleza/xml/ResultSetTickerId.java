package solleza.xml;

public class ResultSetTickerId
  extends ResultSet
{
}
