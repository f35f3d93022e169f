/*
 * Swing panel that shows contracts as rows of a layout table inside a scroll pane. The column
 * layout comes from a sized column set built from the given column ids with default flags. Each
 * contract passed to addRows appends one row, and destroy releases the table model.
 */
package trader.common.quote;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ErrorCodes;
import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;
import jcolumn.SizedColumnSet;

import jtable.layout.LayoutStyle;
import jtable.layout.LayoutTable;
import jtable.layout.LayoutTableModel;

import jutils.Logger;

import trader.common.Colors;
import trader.common.data.table.LayoutRow;

public class ColumnLayoutPanel extends JPanel {
  private final LayoutTableModel table;

  public static ColumnLayoutPanel create( String name, int[] columns ) {
    final FlaggedColumnSet fcs =
      new SizedColumnSet( "Any", columns, FlaggedColumnSet.DEFAULT_FLAGS );
    Layout lay = fcs.toLayout();
    return new ColumnLayoutPanel( lay, name );
  }

  private ColumnLayoutPanel( Layout lay, String name ) {
    table = new LayoutTableModel( lay, LayoutStyle.DEFAULT, true );

    setLayout( new BorderLayout() );
    add( new JScrollPane( new LayoutTable( table ) ), BorderLayout.CENTER );
    // The framed title border is added only for a non-empty name; otherwise the panel keeps no
    // border.
    if( Logger.isNotEmpty( name ) )
      setBorder( Colors.createFramedBorder( name ) );
  }

  public void addRows( ErrorCodes[] contracts ) {
    for( ErrorCodes contract : contracts ) {
      final LayoutRow row = new LayoutRow( table, contract );
      table.addRow( row );
    }
  }

  public void destroy() {
    table.destroy();
  }

}
