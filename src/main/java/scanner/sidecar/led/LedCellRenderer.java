/*
 * Renders one table cell as a horizontal strip of LED buttons, one for each LED column id that
 * resolves to a ticker column in the table's layout. Each button's shade comes from the
 * rows-metrics level for the row's value, mapped through the palette, and the finished panel is
 * then styled by the table model.
 */
package scanner.sidecar.led;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.OrderRow;

import jcolumn.Column;
import jcolumn.TickerColumn;

import jtable.basic.TableCellModel;
import jtable.basic.rows_metrics;
import jtable.layout.LayoutTable;

import scanner.sidecar.Flags;

class LedCellRenderer implements TableCellRenderer
{
    private LedPalette palette = new LedPalette();
    
    /**
     * A new panel and new buttons are built on every call, so no state carries over between cells.
     */
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        JPanel renderer = new JPanel();
        renderer.setLayout( new BoxLayout( renderer, BoxLayout.LINE_AXIS ) );
        
        renderer.setOpaque( true );
        // Each early return hands back an empty panel without the model's renderer styling.
        if ( !Flags.isReady() )
            return renderer;
        
        TableCellModel model = (TableCellModel)table.getModel();
        
        rows_metrics metrics = model.getRowsMetrics();
        if ( null == metrics )
            return renderer;
        
        OrderRow ei = (OrderRow)model.getRowAt( row, column );
        if ( null == ei )
            return renderer;
        
        LayoutTable layoutTable = (LayoutTable)table;
        for ( int columnId : metrics.getLedColumnIds() )
        {
            Column baseColumn = LedIndicatorColumn.lookupColumn( layoutTable, columnId );
            if ( null != baseColumn && baseColumn instanceof TickerColumn )
            {
                TickerColumn ledColumn = (TickerColumn)baseColumn;
                LedButton led = new LedButton();
                led.setText( ledColumn.getLabel() );
                
                double metricValue = ledColumn.getNumericValue( ei );
                // Double.MAX_VALUE marks a row with no value, so the LED shows the OFF shade,
                // which is white at alpha 0.
                if ( Double.MAX_VALUE == metricValue )
                    led.setShade( LedShade.OFF );
                else
                {
                    // The column id is passed as the ticker id. For example, a returned level of
                    // -3 selects the third red shade, and 2 selects the second green one.
                    int level = metrics.getLevel( baseColumn.getId(), ledColumn.getMetricRange(), metricValue );
                    led.setShade( palette.getShade( level ) );                
                }
                
                renderer.add( led );
            }
        }
        
        model.applyRendererStyle( table, renderer, row, table.convertColumnIndexToModel( column ), isSelected, hasFocus );
        return renderer;
    }

    private LedCellRenderer()
    {
    }

    LedCellRenderer( RendererAccessMarker dummy )
    {
        this();
    }
}
