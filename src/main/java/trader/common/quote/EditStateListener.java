/*
 * Change listener that puts the quote panel into editing mode on every state change, whatever the
 * event source.
 */
package trader.common.quote;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditStateListener implements ChangeListener {
  final QuotePanelBase quotePanel;
  EditStateListener( QuotePanelBase qtp ) {
    this.quotePanel = qtp;
  }

  @Override
  public void stateChanged( ChangeEvent e ) {
    quotePanel.setEditing( true );
  }

}
