/*
 * Component visitor that, during a traversal of the owning date bar, gives window focus to the
 * first text component it meets and ignores every component after it.
 */
package feature.pricehistory.ui;

import java.awt.Component;

import javax.swing.text.JTextComponent;

import obtator.trader.common.traverse.ComponentVisitor;

class FirstTextFocusVisitor implements ComponentVisitor {

    /**
     * Set once a text component has been given focus; later visits return at once so focus stays
     * on the first match.
     */
    private boolean focused;

    FirstTextFocusVisitor(PriceHistoryPanel2 priceHistoryPanel2) {
        this.owner = priceHistoryPanel2;
    }

    final PriceHistoryPanel2 owner;

    @Override
    public void leave(Component component) {

    }

    @Override
    public void visit(Component component) {
        boolean debugMode = PriceHistoryActions.debugMode;
        boolean found = this.focused;
        if (!debugMode) {
            if (found) {
                return;
            }
            // Only JTextComponent instances qualify; other components are passed over without
            // setting the flag.
            found = component instanceof JTextComponent;
        }
        if (!debugMode) {
            if (!found) {
                return;
            }
            component.requestFocusInWindow();
        }
        this.focused = true;
    }
}
