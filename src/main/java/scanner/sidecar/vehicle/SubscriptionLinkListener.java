/*
 * Clicks on the subscribe link open subscription management for the owning SubscriptionPanel.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubscriptionLinkListener implements ActionListener {
     final SubscriptionPanel owner;

     SubscriptionLinkListener(SubscriptionPanel owner) {
          this.owner = owner;
     }

     public void actionPerformed(ActionEvent event) {
          SubscriptionPanel.openSubscriptionsFor(this.owner);
     }
}
