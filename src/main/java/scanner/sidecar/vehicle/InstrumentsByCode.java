/*
 * Builds, once at construction, an index from instrument code to the instruments that carry it,
 * with codes in first-seen order and instruments in list order. getInstruments, getCodes and
 * getNamesForCodes only read this index; the class never changes it after construction.
 */
package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.ArString;

import scanner.Instrument;
import scanner.InstrumentList;

/*
 * Группирует инструменты по их коду.
 */

class InstrumentsByCode
{
  private Map instrumentsByCode;
  
  public InstrumentsByCode(InstrumentList instrumentlist)
  {
    instrumentsByCode = new LinkedHashMap();
    

    for(java.util.Iterator iterator = instrumentlist.iterator(); iterator.hasNext();)
    {
      Instrument instrument = (Instrument)iterator.next();
      String s = instrument.getCode();
      // Example: instruments with codes A, B, A give A mapped to the first and third instrument
      // and B to the second.
      if(!instrumentsByCode.containsKey(s))
      {
        instrumentsByCode.put(s, new ArrayList());

      }
      ((List)instrumentsByCode.get(s)).add(instrument);
    }
  }
  
  public List getInstruments(String s)
  {
    List list = (List)instrumentsByCode.get(s);
    // An unknown code yields an empty immutable list instead of null, so callers can iterate
    // without a check.
    return list != null ? list : Collections.emptyList();
  }
  
  public Set getCodes()
  {
    // A live key view in first-seen order; removing a code through it also drops that code's group
    // from the index.
    return instrumentsByCode.keySet();
  }
  
  public ArString getNamesForCodes(ArString ar)
  {
    ArString ar1 = new ArString();
    for(Iterator iterator = ar.iterator(); iterator.hasNext();)
    {
        String s = (String)iterator.next();
        // A code with several instruments adds every name, and an unknown code adds none, so the
        // result can be longer or shorter than the input.
        for(Iterator iterator1 = getInstruments(s).iterator(); iterator1.hasNext();)
        {
          ar1.add(((Instrument)iterator1.next()).getName());
        }
    }

    return ar1;
  }
}
