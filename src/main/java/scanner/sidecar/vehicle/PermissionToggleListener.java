/*
 * Turns the subscription notice on or off from the "don't show again" checkbox, then redisplays
 * the message panel's current message.
 */
package scanner.sidecar.vehicle;

import feature.messages.MessageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class PermissionToggleListener implements ActionListener {
     final SubscriptionPanel owner;
     final JCheckBox checkBox;
     final MessagePanel settings;

     PermissionToggleListener(SubscriptionPanel owner, JCheckBox checkBox, MessagePanel settings) {
          this.owner = owner;
          this.checkBox = checkBox;
          this.settings = settings;
     }

     public void actionPerformed(ActionEvent event) {
          // A checked box means "don't show again", so the notice is enabled only while the box is
          // clear.
          MessageFactory.SUBSCRIPTION_NOTICE.setEnabled(!this.checkBox.isSelected());
          // The current message is shown again so the panel reflects the new notice setting
          // straight away.
          this.owner.owner.display(MessagePanel.currentMessageOf(this.owner.owner));
     }
}
