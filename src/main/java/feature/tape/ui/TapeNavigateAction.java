/*
 * Action that, when fired, passes the owning navigation button's target to that button's handler,
 * ignoring the event itself.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TapeNavigateAction extends AbstractAction {

    TapeNavigateAction(TapeNavigationButton h) {
        owner = h;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        TapeNavigationButton.getHandler(owner).handle(TapeNavigationButton.getTarget(owner));
    }
    
    final TapeNavigationButton owner;
}
