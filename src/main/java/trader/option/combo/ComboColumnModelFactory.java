/*
 * Column model factory that builds the model through LayoutColumnModelFactory and then adjusts
 * each table column from its layout column: header renderer, header text and one fixed width.
 */
package trader.option.combo;

import javax.swing.JComponent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jcolumn.ButtonOrderColumn;
import jcolumn.Column;
import jcolumn.Layout;

import jtable.layout.LayoutColumnModelFactory;
import jtable.layout.LayoutOptions;

/**
 * Custom combo column model.
 */
class ComboColumnModelFactory
  extends LayoutColumnModelFactory
{
  final ComboOwner owner;
  
  ComboColumnModelFactory(
    ComboOwner holder)
  {
    this.owner = holder;
  }
    
  @Override
  public TableColumnModel createColumnModel(
    JComponent     component,
    Layout         layout,
    LayoutOptions  options) 
  {
    TableColumnModel columnModel =
      super.createColumnModel(
        component, 
        layout, 
        options);
    for (int i = 0; i < layout.getColumns().size(); ++i)
    {
      Column column = (Column) layout.getColumns().get(i);
      TableColumn tableColumn = columnModel.getColumn(i);
      // A null header renderer on the table column lets the Swing table header fall back to its
      // default renderer.
      if (column.getHeaderRenderer() == null)
        tableColumn.setHeaderRenderer(null);
      if (column instanceof ButtonOrderColumn)
        tableColumn.setHeaderValue(""); 
      switch (column.getId())
      {
        // Matches the width ComboColumnLayout gives this id in its default layout.
        case 3220:
          tableColumn.setWidth(79);
          break;
      }
    }
    return columnModel;
  }
}
