/*
 * Opens subscription management for the owning click handler's subscriptions and then closes the
 * info popup that fired the event.
 */
package scanner.sidecar.vehicle;

import feature.ssoserver.SsoAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.InfoPopup;

class SubscribeMenuListener implements ActionListener {
     final InfoClickHandler owner;

     SubscribeMenuListener(InfoClickHandler owner) {
          this.owner = owner;
     }

     public void actionPerformed(ActionEvent event) {
          SsoAction.SUBSCRIPTIONS.open(SsoAction.paramsFor(this.owner.subscriptions));
          // The popup is closed after the subscriptions page is opened, using the same event that
          // opened it.
          InfoPopup.close(event);
     }
}
