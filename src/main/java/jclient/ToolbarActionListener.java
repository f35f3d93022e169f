/*
 * Forwards every toolbar event to the owner's onToolbarAction, ignoring what the event holds.
 */
package jclient;

import jtoolbar.ToolbarEvent;
import jtoolbar.ToolbarListener;

class ToolbarActionListener implements ToolbarListener {
   final ToolbarController owner;

   ToolbarActionListener(ToolbarController owner1) {
      this.owner = owner1;
   }

   public void onToolbarEvent(ToolbarEvent e) {
      this.owner.onToolbarAction();
   }
}
