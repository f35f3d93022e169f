/*
 * Defines a read-only table column that has no value of its own and draws its cells with a shared
 * LED renderer. It also acts as a ticker provider by gathering tickers from the columns passed to
 * setColumns. It gives the renderer a way to resolve column ids against the table's layout.
 */
package scanner.sidecar.led;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.ColumnNode;
import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.TickerColumns;
import jcolumn.TickerProvider;
import jcolumn.TickerSource;

import torlerel.TorleRelTag;

import jtable.basic.TableCellModel;
import jtable.layout.LayoutTable;

import trader.common.tag.core.Tags;

public class LedIndicatorColumn extends TickerColumn implements TickerProvider
{
    /**
     * One renderer, and so one palette, serves every instance of this column.
     */
    private static final LedCellRenderer renderer = new LedCellRenderer( null );
    private TickerColumns m_columns = new TickerColumns();
    
    public void setColumns( TickerColumns columns )
    {
        m_columns = columns;
    }
    
    public LedIndicatorColumn()
    {
        super( 2041, 1001, ColumnNode.DEFAULT );
        
        m_primaryTag = Tags.defaultTag();
        m_secondaryTag = Tags.defaultTag();
    }

    @Override
    public void init( ClientApplication app, Layout layout, int columnId )
    {
        // The passed columnId is ignored and the column always initialises under id 2041; both
        // tags are then reset to the default.
        super.init( app, layout, 2041 );

        m_primaryTag = Tags.defaultTag();
        m_secondaryTag = Tags.defaultTag();
    }

    @Override
    public boolean isEditable( TableCellModel Mdc, Object Object )
    {
        return false;
    }

    @Override
    public Object getValue( OrderRow ei )
    {
        // Returns null because the cell content comes entirely from the renderer.
        return null;
    }
    
    @Override
    public TableCellRenderer getRenderer( TableCellModel model )
    {
        return renderer;
    }
    
    private static Column findColumn( LayoutTable table, int columnId )
    {
        // Searches the current layout first, then every column of its base layout, and returns
        // null if neither has the id.
        Column column = table.layoutModel().getLayout().getColumns().find( columnId );
        // fall back to the columns of the base layout
        if ( null == column )
        {
            column = table.layoutModel().getLayout().getBaseLayout().getAllColumns().find( columnId );
        }
        
        return column;
    }
    
    public TorleRelTag[] getTickers()
    {
        List<TorleRelTag> tickers = new ArrayList<TorleRelTag>();
        // A column that is both a provider and an enabled source contributes through both
        // branches, and duplicate tags are kept.
        for ( Column column : (Iterable<Column>) m_columns )
        {
            if ( column instanceof TickerProvider )
                tickers.addAll( Arrays.asList( ((TickerProvider) column).getTickers() ) );
            
            if ( column instanceof TickerSource && ((TickerSource) column).isEnabled() )
                for ( torlerel.Ticker ticker : ((TickerSource) column).getTickers() )
                    tickers.add( ticker.getTag() );
        }
        
        return tickers.toArray( new TorleRelTag[tickers.size()] );
    }

    static Column lookupColumn( LayoutTable table, int columnId )
    {
        return findColumn( table, columnId );
    }
}
