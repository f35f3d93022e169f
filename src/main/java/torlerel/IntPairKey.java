package torlerel;

import java.util.HashMap;

/**
 * a pair of integers to be used as a key.
 */
class IntPairKey implements Comparable
{
   /**
    * Interning cache keyed by boxed Long. It is unsynchronized and never evicts.
    */
   private static final HashMap INSTANCES = new HashMap();
   private final int primary;
   private final int secondary;
   private final long sortKey;
   public static IntPairKey getInstance(int in_d, int in_test3)
   {
      // Equal pairs return the same instance, provided the rule in combineKey holds.
      long in_k = combineKey(in_d, in_test3);
      IntPairKey in_r = (IntPairKey) INSTANCES.get(in_k);
      if (in_r == null)
      {
         in_r = new IntPairKey(in_d, in_test3);
         INSTANCES.put(in_k, in_r);
      }
      return in_r;
   }
   private static long combineKey(int in_selectedProd, int in_cts)
   {
      // For example, (3, 42) gives 300042. Pairs stay distinct only while the second value is
      // within 0..99999; (1, 100000) and (2, 0) both give 200000.
      return in_selectedProd * 100000L + in_cts;
   }
   private IntPairKey(int in_mdr, int in_j)
   {
      this.primary = in_mdr;
      this.secondary = in_j;
      this.sortKey = combineKey(in_mdr, in_j);
   }
   public int compareKeys(IntPairKey in_i)
   {
      if (this.sortKey < in_i.sortKey)
      {
         return -1;
      }
      else if (this.sortKey > in_i.sortKey)
      {
         return 1;
      }
      return 0;
   }
   @Override
   public int hashCode()
   {
      // Truncates the long key to int; this agrees with equals because equal fields give equal
      // keys.
      return (int)sortKey;
   }
   @Override
   public boolean equals(Object in_obj)
   {
      if (this == in_obj)
      {
         return true;
      }
      else if (!(in_obj instanceof IntPairKey))
      {
         return false;
      }
      else
      {
         IntPairKey in_j = (IntPairKey)in_obj;
         return primary == in_j.primary && secondary == in_j.secondary;
      }
   }
   public int compareTo(Object in_row)
   {
      return compareKeys((IntPairKey)in_row);
   }
}
