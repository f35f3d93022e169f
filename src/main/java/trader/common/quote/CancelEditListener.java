/*
 * Action listener that forwards every action event to the quote panel's cancel-edit handler,
 * without reading the event.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelEditListener implements ActionListener {
  final QuotePanelBase quotePanel;
  CancelEditListener( QuotePanelBase qtp ) {
    this.quotePanel = qtp;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    quotePanel.onCancelEdit();
  }

}
