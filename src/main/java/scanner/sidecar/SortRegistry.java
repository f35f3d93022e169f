/*
 * Keeps sorts, filters and field configurations in three maps keyed by instance id. Sort lists are
 * ordered by sort column order when stored. A missing sort list comes back as the shared empty
 * list, while a missing filter or configuration comes back as null. mergeFrom copies another
 * registry's entries over this one's.
 */
package scanner.sidecar;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import scanner.FieldConfiguration;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.sidecar.vehicle.ScannerSortList;

/**
 * In memory storage of sorts, filters and field configurations by instance id
 */
@SuppressWarnings("nls")
public class SortRegistry
{
	/**
	 * Shared comparator that orders each stored list by its sort columns' order.
	 */
	private final static Comparator ORDER_COMPARATOR = new SortOrderComparator();

	private final Map sortsById = new HashMap();
	private final Map filtersById = new HashMap();
    private final Map fieldConfigsById = new HashMap();


	public void putSorts(int instanceId, ScannerSortList sorts)
	{
		// Sorts the passed list in place, so the caller's list is reordered too, e.g. orders 3, 1
		// become 1, 3.
		Collections.sort(sorts, ORDER_COMPARATOR);
		this.sortsById.put(instanceId, sorts);
	}
	
	void putFilter(int instanceId, AbstractFilter filter)
	{
		this.filtersById.put(instanceId, filter);
	}

    void putFieldConfiguration(int instanceId, FieldConfiguration config)
    {
        fieldConfigsById.put(instanceId, config);
    }

	public ScannerSortList getSorts(int instanceId)
	{
		ScannerSortList sorts = (ScannerSortList) this.sortsById.get(instanceId);
		// Never returns null; unknown ids give ScannerSortList.EMPTY.
		return sorts != null ? sorts : ScannerSortList.EMPTY;
	}
	
	public ScannerSortList getSortList(int instanceId)
	{
		return getSorts(instanceId);
	}

	public AbstractFilter getFilter(int instanceId)
	{
		return (AbstractFilter) this.filtersById.get(instanceId);
	}
	
	public Collection getFilters()
	{
		return this.filtersById.values();
	}
	
	/**
	 * Union of the fields of all filters, each asked with a null response; the set drops
	 * duplicates.
	 */
	public Set getFilterFields()
	{
        Set returnSet = new HashSet();
        for (Object filterO: filtersById.values())
        {
	        AbstractFilter filter = (AbstractFilter) filterO;
            returnSet.addAll(filter.getFields((ScanParameterResponse) null));
        }
        return returnSet;
	}

    public FieldConfiguration getFieldConfiguration(int instanceId)
    {
        return (FieldConfiguration) fieldConfigsById.get(instanceId);
    }
	
	public SortRegistry mergeFrom(SortRegistry other)
	{
		// Entries of other replace entries with the same id here; returns this for chaining.
		this.sortsById.putAll(other.sortsById);
		this.filtersById.putAll(other.filtersById);
        this.fieldConfigsById.putAll(other.fieldConfigsById);
		return this;
	}
}
