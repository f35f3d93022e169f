/*
 * Action listener that asks the shared message factory instance to reload everything whenever an
 * action fires.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.messages.MessageFactory;

class ReloadListener implements ActionListener {
  final QuotePanelBase quotePanel;
  ReloadListener( QuotePanelBase qtp ) {
    this.quotePanel = qtp;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    MessageFactory.INSTANCE.reloadAll();
  }

}
