package solleza.xml;

import java.util.ArrayList;

public class QueryList
  extends ArrayList
{
}
