/*
 * On any action event, calls applyChanges on the editor that FilterConfigPanel.getEditor returns
 * for the owning panel; the event itself is not read.
 */
package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener {
   final FilterConfigPanel owner;

   ForwardingActionListener(final FilterConfigPanel panel) {
      this.owner = panel;
   }

   public void actionPerformed(final ActionEvent evt) {
      FilterConfigPanel.getEditor(this.owner).applyChanges();
   }
}
