/*
 * Action that moves the owning navigation panel's tape to the top through its TapeActions, but
 * only when fired from a Swing component.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

class TapeToTopAction extends AbstractAction {

    TapeToTopAction(TapeNavigationPanel d, String desc) {
        super(desc);
        owner = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Any other source is logged and ignored; navigate itself still checks whether moving to
        // the top is allowed.
        if (src instanceof JComponent)
            TapeNavigationPanel.getActions(owner).navigate(NavigationDirection.TO_THE_TOP);
        else
            Logger.warn("Unexpected source class:" + e.getSource());        
    }

    final TapeNavigationPanel owner;            
}
