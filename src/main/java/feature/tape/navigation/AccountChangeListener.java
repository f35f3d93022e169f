/*
 * Listens for account changes and queues a refresh of the owning ResearchView on the Swing event
 * thread, but only for the record that view currently shows.
 */
package feature.tape.navigation;

import javax.swing.SwingUtilities;

import jclient.ClientRecord;
import jclient.record.MarketDataConsumer;

class AccountChangeListener implements MarketDataConsumer
{
   final ResearchView controller;

   AccountChangeListener(ResearchView controller)
   {
      this.controller = controller;
   }

   @Override public void onAccountChanged(ClientRecord account)
   {
      // This is an identity check, so updates for other accounts are ignored, and so is an equal
      // but distinct record object.
      if (account != ResearchView.getRecord(this.controller))
         return;

      SwingUtilities.invokeLater(new DeferredRefresh(this));
   }
}
