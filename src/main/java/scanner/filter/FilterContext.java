package scanner.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;

import scanner.Instrument;
import scanner.ScannerFilterPanel;

/**
 * The filter grid being built: the scanner panel the rows go in, the row the next filter takes,
 * whether the scan's stored values fill the editors, and the type chosen per filter.
 */
public class FilterContext
{
    private final ScannerFilterPanel scannerPanel;
    private final boolean storedValues;
    private final Map typeSelections = new HashMap();
    private int row;

    public FilterContext(ScannerFilterPanel scannerPanel, boolean storedValues)
    {
        this.scannerPanel = scannerPanel;
        this.storedValues = storedValues;
    }

    public ScannerFilterPanel getScannerPanel()
    {
        return scannerPanel;
    }

    public int getRow()
    {
        return row;
    }

    public void advanceRow()
    {
        row++;
    }

    public boolean hasStoredValues()
    {
        return storedValues;
    }

    /** The instrument the scan runs over. */
    public Instrument getSelection()
    {
        return scannerPanel.getSettings().getScanner().getInstrument();
    }

    /**
     * The combo offers the filter's types; the type chosen before for the same filter is chosen
     * again, and a new choice is kept.
     */
    public void bindTypeCombo(final String id, java.util.List options, final TypeComboBox combo)
    {
        combo.setTypes(options);
        if (typeSelections.containsKey(id))
            combo.selectType(typeSelections.get(id));
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e)
            {
                if (e.getStateChange() == ItemEvent.SELECTED)
                    typeSelections.put(id, combo.getSelectedType());
            }
        });
    }
}
