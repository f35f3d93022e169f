package scanner.filter;

import java.util.ArrayList;

/**
 * The filters of a scan, in the order they were added.
 */
public class FilterList extends ArrayList<AbstractFilter>
{
}
