package scanner.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.ArString;

import jxmlable.ListOfXmlables;

import scanner.filter.ui.IFilterUI.FilterView;

/**
 * The filters of a scan, in the order they were added.
 */
public class FilterList extends ArrayList<AbstractFilter> implements ListOfXmlables
{
    /**
     * Each element's tag names its filter class in this package.
     */
    public String getElementPackage()
    {
        return FilterList.class.getPackage().getName();
    }

    /**
     * The filters offered for the instruments and shown in the view; with staticOnly, only those
     * that do not depend on the locations.
     */
    public List getFilters(ArString instruments, boolean staticOnly, FilterView view)
    {
        List result = new ArrayList();
        for (Iterator it = iterator(); it.hasNext();)
        {
            AbstractFilter filter = (AbstractFilter) it.next();
            if (filter.isOfferedFor(instruments) && (!staticOnly || filter.isStatic()) && filter.isActiveIn(view))
                result.add(filter);
        }
        return result;
    }

    /**
     * The filter of the name, or null.
     */
    public AbstractFilter findFilter(String name)
    {
        for (Iterator it = iterator(); it.hasNext();)
        {
            AbstractFilter filter = (AbstractFilter) it.next();
            if (name != null && name.equals(filter.getName()))
                return filter;
        }
        return null;
    }
}
