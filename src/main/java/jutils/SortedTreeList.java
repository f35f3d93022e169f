/*
 * Keeps objects in an ArrayList ordered by the comparator: add inserts at the binary-search
 * position, and the collection constructor sorts once. The list stays ordered only while nothing
 * is added through asList or getList, which return the backing list itself. Removal and lookup use
 * equals, not the comparator.
 */
package jutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SortedTreeList {
    protected static int NOT_FOUND = -1;
    private final List items = new ArrayList();
    private final Comparator comparator;

    public int size() {
        return items.size();
    }

    public Object get(int i) {
        return items.get(i);
    }

    public Object first() {
        return items.get(0);
    }

    public int indexOf(Object obj) {
        return items.indexOf(obj);
    }

    public boolean contains(Object obj) {
        return items.contains(obj);
    }

    public Iterator iterator() {
        return items.iterator();
    }
    
    public List asList()
    {
    	return items;
    }
    
    public void clear()
    {
    	items.clear();
    }
    
    public Object[] toArray( Object[] elements)
    {
    	return items.toArray( elements);
    }
    
    List getList()
    {
    	return items;
    }

    public SortedTreeList(Comparator comparator) {
        this.comparator = comparator;
    }

    public SortedTreeList(Comparator comparator, Collection items) {
        this.comparator = comparator;
        this.items.addAll(items);
        Collections.sort(this.items, this.comparator);
    }

    public AddResult add(Object item) {
        int pos = Collections.binarySearch(items, item, comparator);
        // binarySearch returns -(insertion point) - 1 for a missing item, so -3 gives index 2; an
        // equal item found at pos gets the new item inserted before it, so duplicates are kept.
        int index = pos < 0 ? -(pos + 1) : pos;
        items.add(index, item);
        return AddResult.INSERT;
    }


    public boolean remove(Object obj) {
        int result = items.indexOf(obj);
        if (result != NOT_FOUND)
            items.remove(result);
        return result != NOT_FOUND;
    }

    public Object removeAt(int i) {
        return items.remove(i);
    }

    public String toString() {
        return "TreeList: [" + items + "]";
    }

    public SortedTreeList copy() {
        // The copy has its own list but the same element objects and comparator; the source is
        // already in order, so no re-sort is needed.
        SortedTreeList copy = new SortedTreeList(comparator);
        copy.items.addAll(items);
        return copy;
    }
}
