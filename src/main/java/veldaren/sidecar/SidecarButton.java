/*
 * Makes a small transparent button drawn by CloseButtonUI, with an 11 by 12 preferred size and
 * vertical padding.
 */
package veldaren.sidecar;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class SidecarButton extends JButton {
   public SidecarButton() {
      this.setUI( new CloseButtonUI( this, null ) );
      this.setPreferredSize( new Dimension( 11, 12 ) );
      this.setBorder( new EmptyBorder( 8, 0, 5, 0 ) );
      this.setOpaque( false );
   }
}
