/*
 * Defines a narrow 35-pixel column whose cells are always empty text, with its header and tooltip
 * borrowed from SLBTickerExpandCollapseColumn. It registers as a click listener and sorts with
 * SortComparators.ROW_COMPARATOR rather than by cell contents.
 */
package jcolumn;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import jclient.ClientApplication;
import jclient.OrderRow;

import jcolumn.sort.SortComparators;
import jcolumn.sort.SortContext;

import jtable.basic.CellClickListener;
import jtable.basic.GridTable;

import feature.selector.SelectorConstants;
import feature.selector.SelectorKey;

public class SLBOrderExpandCollapseColumn extends SharedOrderColumn implements CellClickListener
{
    private final static String EMPTY_TEXT = "";
    
    public SLBOrderExpandCollapseColumn()
    {
        super( 3026);
        m_width = 35;
    }
    
    @Override
    public void setUp( ClientApplication client, Layout layout, int index)
    {
        super.setUp( client, layout, 3026);
        m_headerText = SLBTickerExpandCollapseColumn.headerText();
        m_toolTipText = SLBTickerExpandCollapseColumn.toolTipText();
    }
    
    @Override
    public SelectorKey getSelectorKey()
    {
        return SelectorConstants.Wc;
    }

    @Override
    public Object cellValue( OrderRow row)
    {
        return EMPTY_TEXT;
    }
    
    /**
     * Implementation interface method
     */
    @Override
    public void cellClicked( GridTable table, MouseEvent event)
    {
    }

    @Override
    public Comparator comparator( SortContext sorter)
    {
        // Every cell value is the same empty string, so sorting uses the row comparator instead of
        // cell values.
        return SortComparators.ROW_COMPARATOR;
    }

    /**
     * This returns the same width as the m_width set in the constructor.
     */
    public int getColumnWidth()
    {
        return 35;
    }
}
