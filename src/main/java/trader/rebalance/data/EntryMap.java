/*
 * Holds amounts by account id and sums them over an account group; the static helpers give other
 * classes in this package access to the private methods.
 */
package trader.rebalance.data;

import java.util.HashMap;
import java.util.Iterator;

import talrenex.AccountGroupSpec;

class EntryMap
  extends HashMap
{
  private EntryMap() {}
  
  private void putEntry(String s, CurrencyAmount currencyamount)
  {
    put(s, currencyamount);
  }
  
  private CurrencyAmount getEntry(String s)
  {
    CurrencyAmount currencyamount = (CurrencyAmount)get(s);
    if (currencyamount != null) {
      return currencyamount;
    }
    return CurrencyAmount.UNKNOWN;
  }
  
  /**
   * Returns the Double.MAX_VALUE marker as soon as any account has no entry or an unknown base
   * value, so a partial sum is never returned. For example, base values of 100 and 250 give 350,
   * and a group with no accounts gives 0.
   */
  private double computeTotal(AccountGroupSpec spec)
  {
    double total = 0.0D;
    for (Iterator iterator = spec.getAccounts().iterator(); iterator.hasNext();)
    {
      String s = (String)iterator.next();
      CurrencyAmount currencyamount = (CurrencyAmount)get(s);
      if (currencyamount == null) {
        return Double.MAX_VALUE;
      }
      double baseValue = currencyamount.getBaseValue();
      if (baseValue == Double.MAX_VALUE) {
        return baseValue;
      }
      total += baseValue;
    }
    
    return total;
  }
  
  EntryMap(AccessMarker accessmarker)
  {
    this();
  }

  static CurrencyAmount lookup(EntryMap map, String s)
  {
    return map.getEntry(s);
  }

  static double total(EntryMap map, AccountGroupSpec spec)
  {
    return map.computeTotal(spec);
  }

  static void store(EntryMap map, String s, CurrencyAmount currencyamount)
  {
    map.putEntry(s, currencyamount);
  }
}
