package trader.option.combo;

import java.util.Collections;
import java.util.List;

import jclient.RecordElement;
import jclient.record.RecordSource;

/**
 * Listens to the leg contracts' records; an update repaints the leg table.
 */
class ComboRecordSource
  implements RecordSource
{
  final OptionComboModel model;

  ComboRecordSource(OptionComboModel model)
  {
    this.model = model;
  }

  public List getRecords()
  {
    return Collections.EMPTY_LIST;
  }

  public void bind(RecordElement record)
  {
    model.fireTableDataChanged();
  }
}
