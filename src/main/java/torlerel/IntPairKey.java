/*
 * Interns pairs of ints so that each pair maps to one shared IntPairKey, ordered by a combined
 * long key. getInstance looks up the cache by that key, and on first use it creates and stores a
 * new instance.
 */
package torlerel;

import java.util.HashMap;

/**
 * a pair of integers to be used as a key.
 */
class IntPairKey implements Comparable
{
   private static final HashMap INSTANCES = new HashMap();
   private final int primary;
   private final int secondary;
   private final long sortKey;
   public static IntPairKey getInstance(int in_primary, int in_secondary)
   {
      long in_key = combineKey(in_primary, in_secondary);
      IntPairKey in_instance = (IntPairKey) INSTANCES.get(in_key);
      if (in_instance == null)
      {
         in_instance = new IntPairKey(in_primary, in_secondary);
         INSTANCES.put(in_key, in_instance);
      }
      return in_instance;
   }
   private static long combineKey(int in_primary, int in_secondary)
   {
      // The primary is multiplied by 100000 as a long before the secondary is added, so (3, 42)
      // gives 300042. That value serves as cache key, sort key and hash.
      return in_primary * 100000L + in_secondary;
   }
   private IntPairKey(int in_primary, int in_secondary)
   {
      this.primary = in_primary;
      this.secondary = in_secondary;
      this.sortKey = combineKey(in_primary, in_secondary);
   }
   public int compareKeys(IntPairKey in_other)
   {
      if (this.sortKey < in_other.sortKey)
      {
         return -1;
      }
      else if (this.sortKey > in_other.sortKey)
      {
         return 1;
      }
      return 0;
   }
   @Override
   public int hashCode()
   {
      // Truncates the combined key to int; equals still compares both fields.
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
         IntPairKey in_other = (IntPairKey)in_obj;
         return primary == in_other.primary && secondary == in_other.secondary;
      }
   }
   public int compareTo(Object in_obj)
   {
      // Throws ClassCastException for anything that is not an IntPairKey.
      return compareKeys((IntPairKey)in_obj);
   }
}
