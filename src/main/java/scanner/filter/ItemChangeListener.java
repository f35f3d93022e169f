package scanner.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A new mode chosen in a range row lays the row out for it.
 */
class ItemChangeListener implements ItemListener
{
    final RangeFilterPanel owner;

    ItemChangeListener(RangeFilterPanel owner)
    {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.SELECTED)
            RangeFilterPanel.scheduleRefresh(owner);
    }
}
