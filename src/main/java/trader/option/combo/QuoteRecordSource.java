package trader.option.combo;

import java.util.Collections;
import java.util.List;

import jclient.RecordElement;
import jclient.record.RecordField;
import jclient.record.RecordSource;

/**
 * The quote panel's listener on the accepted combo: an update refreshes the panel and the net
 * price of the summary's order.
 */
class QuoteRecordSource
  extends RecordField
  implements RecordSource
{
  final QuotePanel panel;

  QuoteRecordSource(QuotePanel panel)
  {
    super("comboQuote");
    this.panel = panel;
  }

  public List getRecords()
  {
    return Collections.EMPTY_LIST;
  }

  public void bind(RecordElement record)
  {
    javax.swing.SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        panel.refresh();
        OptionComboPanel.getSummaryPanel(panel.owner).onQuoted();
      }
    });
  }
}
