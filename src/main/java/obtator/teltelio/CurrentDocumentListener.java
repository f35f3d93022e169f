/*
 * Forwards every insert, remove and attribute change of a document to ModalWindow.documentChanged
 * for one window. Every edit therefore reaches the window by the same single path.
 */
package obtator.teltelio;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class CurrentDocumentListener
    implements DocumentListener
{

    CurrentDocumentListener(ModalWindow modalwindow)
    {
        window = modalwindow;
    }

    public void removeUpdate(DocumentEvent documentevent)
    {
        ModalWindow.documentChanged(window);
    }

    public void insertUpdate(DocumentEvent documentevent)
    {
        ModalWindow.documentChanged(window);
    }

    public void changedUpdate(DocumentEvent documentevent)
    {
        ModalWindow.documentChanged(window);
    }

    final ModalWindow window;
}
