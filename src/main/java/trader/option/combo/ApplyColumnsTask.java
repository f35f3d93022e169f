package trader.option.combo;

import jtable.basic.BasicTableModel;

/**
 * The leg table's model as the combo panel shows it.
 */
class ApplyColumnsTask
  extends BasicTableModel
{
  final OptionComboModel model;

  ApplyColumnsTask(OptionComboModel model, OptionComboModel cells)
  {
    super(cells);
    this.model = model;
  }
}
