/*
 * Orders instruments by the part of their symbol after the first dot, ranked by its position in a
 * fixed list of region codes; unlisted suffixes rank after all listed ones.
 */
package scanner.sidecar;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import scanner.Instrument;
import scanner.ScannerListItem;

/**
 * Comparator that orders instruments by region.
 */
class InstrumentComparator
    implements Comparator
{
    private final List regionOrder = Arrays.asList( new String[] {
        "US", "EU", "HK", "NA"} );

    public int compareItems(ScannerListItem instrument1, ScannerListItem instrument2)
    {
        int region1 = regionRank( ((Instrument) instrument1).getSymbol());
        int region2 = regionRank( ((Instrument) instrument2).getSymbol());

        if (region1 > region2)
            return 1;

        return region1 < region2 ? -1 : 0;
    }

    private int regionRank(String regionName)
    {
        int separator = regionName.indexOf( ".");
        String region = separator > 0 ? regionName.substring( separator + 1) : "US";
        // A symbol with no dot, or a dot at index 0, counts as US; for example X.HK ranks 2, X
        // ranks 0 and X.JP ranks 4.
        return regionOrder.contains( region) ? regionOrder.indexOf( region) : regionOrder.size();
    }

    public int compare(Object x0, Object x1)
    {
        return compareItems( (ScannerListItem) x0, (ScannerListItem) x1);
    }

}
