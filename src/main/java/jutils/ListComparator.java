/*
 * Orders lists by nullity first, then by size, then element by element with the wrapped
 * comparator, stopping at the first nonzero result. compare casts both arguments to List and
 * delegates.
 */
package jutils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ListComparator implements Comparator {
    private final Comparator elementComparator;

    public ListComparator(Comparator elementComparator) {
        this.elementComparator = elementComparator;
    }
    
    public int compareLists(List list1, List list2) {
        int guard = Logger.controlFlag;
        // A nonzero nullity result is returned as it is; a zero result with a null list1 returns
        // at once.
        int result = ObjectUtils.compareNullity(list1, list2);
        if (guard == 0 && result == 0) {
            if (guard == 0) {
                if (list1 == null) {
                    return result;
                }
            }    
            
            // Shorter lists sort first: sizes 2 and 5 give -3. Elements are compared only when the
            // sizes match.
            result = list1.size() - list2.size();
            if (guard != 0) {
                return result;
            }
            
            if (result == 0) {
                Iterator iter1 = list1.listIterator();
                Iterator iter2 = list2.listIterator();
                // Both iterators advance together, which the equal sizes allow. The loop ends when
                // list1 runs out, giving 0 when all pairs matched, or at the first unequal pair.
                do {
                    if (!iter1.hasNext()) {
                        return result;
                    }

                    if (guard != 0 || guard != 0) {
                        return result;
                    }

                    if (result != 0) {
                        return result;
                    }
                    Object elem1 = iter1.next();
                    Object elem2 = iter2.next();
                    result = elementComparator.compare(elem1, elem2);
                } while (guard == 0);
            }

        }
        return result;
    }
    
    public int compare(Object obj1, Object obj2) {
        return compareLists((List) obj1, (List) obj2);
    }

}
