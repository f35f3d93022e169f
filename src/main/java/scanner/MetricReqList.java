/*
 * A plain list that declares String as its element class for the XML list mapping.
 */
package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class MetricReqList extends ArrayList
implements ListOfXmlables,DontObfuscate
{
  public Class getElementClass(){ return String.class; }
  public String getXmlName(){ return null; }
}
