/*
 * Pushes a filter value into a FilterScanner when run. If the filter accepts the scanner context's
 * current selection under the panel's configuration, its own value is applied under the stored
 * key, together with the source combo.
 */
package scanner.filter;

import java.util.Collection;

class ScanUpdateTask implements Runnable
{
    final FilterOwner filter;
    final String key;
    final TypeComboBox source;
    final FilterScanner scanner;
    ScanUpdateTask(FilterScanner scanner, FilterOwner filterComponent,
            String filterKey, TypeComboBox filterScanner)
    {
        this.scanner = scanner;
        this.filter = filterComponent;
        this.key = filterKey;
        this.source = filterScanner;
    }
    @Override
    public void run()
    {
        if (filter.accepts (scanner.getContext ().getSelection (), scanner.getPanel ().getConfiguration ()))
        {
            FilterScanner.applySelection(scanner, key, filter.getValue (), source);
        }
        else
        {
            // A fixed filter gets no fallback. Otherwise the scanner's entries are walked in their
            // values order, the first enabled one is applied, and nothing changes if none is
            // enabled.
            if(filter.isFixed ()) return;
            for (FilterEntry entry: (Collection<FilterEntry>) FilterScanner.getEntries(scanner).values())
            {
                if (entry.isEnabled())
                {
                    FilterScanner.applySelection(scanner, key, entry.getValue(), entry.getComboBox());
                    break;
                }
            }
        }
    }
}
