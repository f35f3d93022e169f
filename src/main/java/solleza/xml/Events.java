package solleza.xml;

import java.util.ArrayList;

public class Events
  extends ArrayList<Event>
{
}
