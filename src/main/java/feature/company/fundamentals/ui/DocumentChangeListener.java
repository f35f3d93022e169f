/*
 * Forwards every document change, whether an insertion, a removal or an attribute change, to the
 * owning text input panel's onTextChanged without passing on the event itself.
 */
package feature.company.fundamentals.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Notifies the owner whenever the observed document changes
 */
class DocumentChangeListener implements DocumentListener {
    final TextInputPanel owner;

    DocumentChangeListener(TextInputPanel owner) {
        this.owner=owner;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        owner.onTextChanged();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        owner.onTextChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        owner.onTextChanged();
    }
}
