package portfolio.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Partitions entries by the key a selector picks, keeping the order the entries and the keys came
 * in.
 */
class Grouper {

    private final FinishFiltersTask selector;
    private final Map groups = new LinkedHashMap();

    Grouper(FinishFiltersTask selector)
    {
        this.selector = selector;
    }

    public void add(List entries)
    {
        for (Iterator i = entries.iterator(); i.hasNext();)
            addTo(groups, selector, i.next());
    }

    public Collection getGroups()
    {
        return groups.values();
    }

    static List groupBy(List entries, FinishFiltersTask selector)
    {
        Map map = new LinkedHashMap();
        for (Iterator i = entries.iterator(); i.hasNext();)
            addTo(map, selector, i.next());
        return new ArrayList(map.values());
    }

    private static void addTo(Map map, FinishFiltersTask selector, Object entry)
    {
        Object key = selector.select(entry);
        List group = (List) map.get(key);
        if (group == null) {
            group = new ArrayList();
            map.put(key, group);
        }
        group.add(entry);
    }
}
