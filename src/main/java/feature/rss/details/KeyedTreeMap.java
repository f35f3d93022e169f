/*
 * Sorted map of NamedEntry values, keyed by the name each entry reports, with a get-or-create
 * lookup.
 */
package feature.rss.details;

import java.util.TreeMap;

class KeyedTreeMap extends TreeMap {

    /**
     * Returns the stored entry for the name if there is one; otherwise it creates an entry, stores
     * it under NamedEntry.nameOf of that entry and returns it.
     */
    NamedEntry getOrCreate(String graphicsClassName) {

      if (0 == NewsreadContentHolder.branchGuard) {
        if (containsKey(graphicsClassName))
          return (NamedEntry) get(graphicsClassName);
      }

      return addEntry( new NamedEntry(
              graphicsClassName));

    }

    NamedEntry addEntry(NamedEntry entry) {

      super.put(NamedEntry.nameOf(entry), entry);
      return entry;

    }

    KeyedTreeMap() {

      super();
    }
}
