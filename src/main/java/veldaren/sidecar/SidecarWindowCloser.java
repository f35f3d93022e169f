/*
 * Disposes the window that contains the stored button whenever an action fires, locating it with
 * SwingUtilities.getWindowAncestor at click time.
 */
package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class SidecarWindowCloser implements ActionListener {
   final JButton button;
   final SidecarHeader owner;

   SidecarWindowCloser( SidecarHeader owner, JButton button ) {
      this.owner = owner;
      this.button = button;
   }

   public void actionPerformed( ActionEvent event ) {
      SwingUtilities.getWindowAncestor( this.button ).dispose();
   }
}
