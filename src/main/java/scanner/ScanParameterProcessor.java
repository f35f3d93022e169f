package scanner;

import java.util.Iterator;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.filter.ui.IFilterUI.FilterView;

/**
 * Prepares the server's scan parameters for the sidecar scanner.
 */
public class ScanParameterProcessor
{
    /**
     * Without scanner access only the filters of the standard view stay offered.
     */
    public static void applyRestrictions(ScanParameterResponse response)
    {
        FilterList filters = response.getFilterList();
        for (Iterator it = filters.iterator(); it.hasNext();)
        {
            AbstractFilter filter = (AbstractFilter) it.next();
            if (!filter.isActiveIn(FilterView.STANDARD))
                it.remove();
        }
    }

    /**
     * The filter list and the location tree exist afterwards, empty when the server sent none.
     */
    public static void normalize(ScanParameterResponse response)
    {
        response.getFilterList();
        response.getLocationTree();
    }
}
