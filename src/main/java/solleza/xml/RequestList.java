package solleza.xml;

/**
 * The queries a request builder made for one navigation step.
 */
public class RequestList
  extends QueryList
{
}
