/*
 * On a click, opens an InfoPopup with the location's description and a standard suffix. When the
 * account enables the subscription link, the popup also offers a subscribe link that opens
 * subscription management for the stored subscriptions.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseEvent;
import java.util.Set;

import jclient.ClientApplication;

import jcolumn.InfoPopup;

import veldaren.ClickCallback;

import scanner.Location;

import trader.common.tag.TraderCommonResources;

class InfoClickHandler implements ClickCallback {
     final InstrumentSelectorPanel owner;
     final Location location;
     final Set subscriptions;

     InfoClickHandler(InstrumentSelectorPanel owner, Location location, Set subscriptions) {
          this.owner = owner;
          this.location = location;
          this.subscriptions = subscriptions;
     }

     public void onClick(MouseEvent event) {
          // The description and suffix are joined with a newline. The link text is passed only
          // when the account setting is on, otherwise null, and the same setting is passed again
          // as the last argument.
          InfoPopup.show(event, this.location.getDescription() + '\n' + TraderCommonResources.LOCATION_INFO_SUFFIX.getText(), ClientApplication.getInstance().getSession().getAccountSettings().isSubscriptionLinkEnabled() ? TraderCommonResources.SUBSCRIBE_LINK_TEXT.getText() : null, new SubscribeMenuListener(this), null, ClientApplication.getInstance().getSession().getAccountSettings().isSubscriptionLinkEnabled());
     }
}
