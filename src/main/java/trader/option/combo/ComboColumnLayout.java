/*
 * Sized column set for the option combo table: the default layout fixes the widths of three
 * columns found by id, and the compact layout is marked read-only and compact; everything else
 * comes from SizedColumnSet.
 */
package trader.option.combo;

import jcolumn.Layout;
import jcolumn.SizedColumnSet;

/**
 * Table columns for the option combo model.
 */
class ComboColumnLayout 
  extends SizedColumnSet
{
  ComboColumnLayout(
    String key,
    int[] frozen,
    int[] unfrozen)
  {
    super(key, frozen, unfrozen);
  }
  
  @Override
  public Layout createDefaultLayout()
  {
    Layout layout = super.createDefaultLayout();
    layout.getColumns().findById(
      3180).setWidth(70);
    
    layout.getColumns().findById(
      3297).setWidth(85);

    layout.getColumns().findById(
      3220).setWidth(79);
    return layout;
  }
  
  @Override
  public Layout createCompactLayout()
  {
    Layout layout = super.createCompactLayout();
    layout.setReadOnly(true);
    layout.setCompact(true);
    return layout;
  }
}
