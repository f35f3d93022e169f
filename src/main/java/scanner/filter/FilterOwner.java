package scanner.filter;

import scanner.AdvancedFilter;
import scanner.Instrument;

/**
 * A filter's editor as the scan sees it: whether its value holds for an instrument and the scan's
 * filter values, its value, and whether that value is fixed.
 */
public interface FilterOwner
{
    boolean accepts(Instrument instrument, AdvancedFilter configuration);

    Object getValue();

    boolean isFixed();
}
