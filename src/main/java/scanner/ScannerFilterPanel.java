package scanner;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

import trader.common.PriceException;

/**
 * The filter view of a scanner page: the grid of the scan's filter rows over the scan's filter
 * values. An extended view also offers a filter's value in percent and against a reference; the
 * standard component chooses a range's mode (min only, max only, between).
 */
@SuppressWarnings("serial")
public class ScannerFilterPanel extends JPanel implements ScannerPart
{
    private final AbstractScannerPanel settings;
    private final AdvancedFilter filterState;
    private final boolean extended;
    private final Options options;

    public ScannerFilterPanel(AbstractScannerPanel settings, AdvancedFilter filterState, boolean extended, boolean standardComponent)
    {
        super(new GridBagLayout());
        this.settings = settings;
        this.filterState = filterState;
        this.extended = extended;
        this.options = new Options(standardComponent);
    }

    public void handleEvent(ScannerEvent event)
    {
        repaint();
    }

    /** The scanner page the filters belong to. */
    public AbstractScannerPanel getSettings()
    {
        return settings;
    }

    public AdvancedFilter getFilterState()
    {
        return filterState;
    }

    /** The scan's filter values the editors set (the filter state). */
    public AdvancedFilter getConfiguration()
    {
        return filterState;
    }

    public boolean isExtended()
    {
        return extended;
    }

    public boolean isCompact()
    {
        return settings.isCompact();
    }

    public Options getOptions()
    {
        return options;
    }

    /** The grid is laid out again and the page asks for its scan again. */
    public void refresh() throws PriceException
    {
        revalidate();
        repaint();
        settings.refresh();
    }

    public static class Options
    {
        private final boolean standardComponent;

        Options(boolean standardComponent)
        {
            this.standardComponent = standardComponent;
        }

        public boolean useStandardComponent()
        {
            return standardComponent;
        }
    }
}
