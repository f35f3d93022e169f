package scanner.filter;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import scanner.ScannerFilterPanel;

/**
 * Puts the filter editors' choices into the scan's filter values: a filter whose value holds for
 * the scan's instrument gives its own, any other the first enabled fallback entry.
 */
public class FilterScanner
{
    private final FilterContext context;
    private final Map entries = new LinkedHashMap();

    public FilterScanner(FilterContext context)
    {
        this.context = context;
    }

    public FilterContext getContext()
    {
        return context;
    }

    public ScannerFilterPanel getPanel()
    {
        return context.getScannerPanel();
    }

    public void addEntry(String name, FilterEntry entry)
    {
        entries.put(name, entry);
    }

    /** The filter's value (or its fallback) goes into the scan once the editors are settled. */
    public void update(FilterOwner filter, String key, TypeComboBox source)
    {
        SwingUtilities.invokeLater(new ScanUpdateTask(this, filter, key, source));
    }

    static void applySelection(FilterScanner scanner, String key, Object value, TypeComboBox source)
    {
        scanner.getPanel().getConfiguration().setValue(key, value == null ? null : String.valueOf(value));
        if (source != null)
            source.selectType(value);
    }

    static Map getEntries(FilterScanner scanner)
    {
        return scanner.entries;
    }
}
