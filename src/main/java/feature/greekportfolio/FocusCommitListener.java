/*
 * Commits the owner editor's field when focus leaves it, if the field value differs from the model
 * value or PortfolioFlags.bypass is set; gaining focus does nothing.
 */
package feature.greekportfolio;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusCommitListener implements FocusListener {
    final QuantityEditor owner;

    FocusCommitListener(final QuantityEditor owner) {
        this.owner = owner;
    }

    public void focusGained(final FocusEvent e) {
    }

    public void focusLost(final FocusEvent e) {
        // commit only when the field differs from the model
        if (PortfolioFlags.bypass || this.owner.getField().getValue() != QuantityEditor.getModel(this.owner).getValue())
            this.owner.getField().commit();
    }
}
