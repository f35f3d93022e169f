/*
 * Defines a white-text button drawn by SidecarButtonUI that stores a latched flag and a separate
 * set of click listeners. The boolean constructor attaches either a SidecarAltToggleListener or a
 * SidecarToggleListener, each wrapping a SidecarToggle for this button; the package-level static
 * helpers read and write the flag and deliver events to the click listeners.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class SidecarToggleButton extends JButton {
   private boolean latched;
   /**
    * Click listeners are kept apart from Swing's action listeners; the HashSet ignores duplicates
    * and gives no notification order.
    */
   private Set actionListeners;

   public boolean isLatched() {
      return this.latched;
   }

   public void setLatched( boolean latched ) {
      this.latched = latched;
   }

   public SidecarToggleButton( String text, boolean alternate ) {
      this( text, ( ActionListener )null );
      if ( alternate ) {
         this.addActionListener( new SidecarAltToggleListener( new SidecarToggle( this ) ) );
      } else {
         this.addActionListener( new SidecarToggleListener( new SidecarToggle( this ) ) );
      }

   }

   public SidecarToggleButton( String text, ActionListener listener ) {
      super( text );
      this.actionListeners = new HashSet();
      this.setForeground( Color.WHITE );
      this.setFont( SidecarWindow.FONT );
      this.setUI( new SidecarButtonUI( this ) );
      this.setBorder( new EmptyBorder( 0, 5, 1, 5 ) );
      // A null listener adds nothing, which lets the boolean constructor add its own toggle
      // listener.
      if ( listener == null ) {
         return;
      }

      this.addActionListener( listener );
   }

   public void addClickListener( ActionListener listener ) {
      this.actionListeners.add( listener );
   }

   private void notifyListeners( ActionEvent event ) {
      for ( ActionListener listener : ( Set<ActionListener> )this.actionListeners ) {
         listener.actionPerformed( event );
      }
   }

   static boolean assignLatched( SidecarToggleButton button, boolean latched ) {
      // Returns the value just assigned.
      return button.latched = latched;
   }

   static boolean readLatched( SidecarToggleButton button ) {
      return button.latched;
   }

   static void fireActionEvent( SidecarToggleButton button, ActionEvent event ) {
      button.notifyListeners( event );
   }
}
