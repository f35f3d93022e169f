/*
 * Handles clicks on a LayoutOptionsPanel's checkbox: when the box is now selected and the
 * LAYOUT_NOTICE message reports itself enabled, that message is shown; clearing the box shows
 * nothing.
 */
package feature.configure.data_holders.layout;

import feature.messages.MessageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckboxActionListener implements ActionListener {
   final LayoutOptionsPanel panel;

   CheckboxActionListener(final LayoutOptionsPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(final ActionEvent e) {
      boolean flag = ConfigFlags.shortCircuit;
      boolean selected = LayoutOptionsPanel.getCheckBox(this.panel).isSelected();
      if(!flag) {
         if(!selected) {
            return;
         }

         selected = MessageFactory.LAYOUT_NOTICE.isEnabled();
      }

      if(!flag && selected) {
         MessageFactory.LAYOUT_NOTICE.show();
      }
   }
}
