package feature.company.fundamentals.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A labelled text field; its listeners hear each change of the text.
 */
class TextInputPanel extends JPanel {
    private final JTextField field = new JTextField(16);
    private final EventListenerList listeners = new EventListenerList();

    TextInputPanel(String label) {
        super(new BorderLayout(6, 0));
        add(new JLabel(label), BorderLayout.WEST);
        add(field, BorderLayout.CENTER);
        field.getDocument().addDocumentListener(new DocumentChangeListener(this));
    }

    String getText() {
        return field.getText();
    }

    void setText(String text) {
        field.setText(text);
    }

    void addChangeListener(ChangeListener listener) {
        listeners.add(ChangeListener.class, listener);
    }

    void onTextChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : listeners.getListeners(ChangeListener.class))
            listener.stateChanged(event);
    }
}
