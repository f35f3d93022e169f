/*
 * Component visitor that gives focus to the first text component it visits during a traversal and
 * ignores every later one.
 */
package feature.tape.ui;

import java.awt.Component;

import javax.swing.text.JTextComponent;

class FocusFirstTextComponentVisitor implements obtator.trader.common.traverse.ComponentVisitor {
    final TapeRowPanel owner;
    /**
     * Never reset, so one instance focuses at most one component; each traversal needs a fresh
     * visitor.
     */
    private boolean textFocused;

    FocusFirstTextComponentVisitor(TapeRowPanel owner) {
        this.owner = owner;
    }

    @Override
    public void leaveComponent(Component comp) {
    }

    @Override
    public void visitComponent(Component comp) {
        if (textFocused) {
            return;
        }

        if (comp instanceof JTextComponent) {
            comp.requestFocusInWindow();
            textFocused = true;
        }
    }

}
