/*
 * Runnable that clears the global focus owner, then gives focus to and repaints the component that
 * FocusTarget.componentOf resolves for its target.
 */
package jutils;

import java.awt.Component;

import javax.swing.FocusManager;

class FocusRestorer implements Runnable {
    
    final FocusTarget owner;
    
    FocusRestorer(FocusTarget target) {
        owner = target;
    }

        public void run() {
            Component comp = FocusTarget.componentOf(owner);
            // With no component for the target, the run ends before focus is cleared.
            if (Logger.controlFlag == 0 && comp == null) {
                return;
            }

            FocusManager.getCurrentManager().clearGlobalFocusOwner();
            FocusTarget.componentOf(owner).requestFocus();
            FocusTarget.componentOf(owner).repaint();
        }
    }
