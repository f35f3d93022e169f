package trader.option.combo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.ClickableColumn;
import jtable.basic.TableCellModel;

/**
 * The leg table's last column: a click on its icon removes the row's leg.
 */
class OptionComboLayout$DeleteColumn
  extends OptionComboLayout.OptionLegColumn
  implements ClickableColumn
{
  OptionComboLayout$DeleteColumn()
  {
    super("", 24);
  }

  String getText(OptionComboModel model, LegRow row)
  {
    return "";
  }

  @Override
  public TableCellRenderer getRenderer(OptionComboModel model, LegRow row)
  {
    if (row == null || row instanceof EventDescriber || (model != null && model.isPlaceholder(row)))
      return super.getRenderer(model, row);
    return new DeleteIconRenderer(this);
  }

  public void onCellClick(TableCellModel model, Object row, MouseEvent event)
  {
    OptionComboModel combo = (OptionComboModel) model;
    if (!(row instanceof LegRow) || row instanceof EventDescriber || combo.isPlaceholder((LegRow) row))
      return;
    combo.removeLeg((LegRow) row);
  }
}
