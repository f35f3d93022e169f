package veldaren.spinner;

import java.awt.event.FocusListener;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * Spinner whose focus listeners also hear the focus events of its text editor, with the spinner
 * as the source.
 */
public class SpinnerHost extends JSpinner {

    private final Set<FocusListener> focusListeners = new LinkedHashSet<FocusListener>();

    public SpinnerHost() {
        relayEditorFocus();
    }

    public SpinnerHost(SpinnerModel model) {
        super(model);
        relayEditorFocus();
    }

    /** Commits the editor's text; text that does not parse leaves the last valid value. */
    @Override
    public void commitEdit() {
        try {
            super.commitEdit();
        } catch (java.text.ParseException e) {
            jutils.Logger.log("Spinner text not committed: " + e.getMessage());
        }
    }

    private void relayEditorFocus() {
        JComponent editor = getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            ((JSpinner.DefaultEditor) editor).getTextField().addFocusListener(new FocusRelay(this));
        }
    }

    @Override
    public synchronized void addFocusListener(FocusListener listener) {
        if (focusListeners == null) {
            super.addFocusListener(listener);
            return;
        }
        focusListeners.add(listener);
    }

    @Override
    public synchronized void removeFocusListener(FocusListener listener) {
        if (focusListeners == null) {
            super.removeFocusListener(listener);
            return;
        }
        focusListeners.remove(listener);
    }

    static Set getFocusListeners(SpinnerHost host) {
        return new LinkedHashSet<FocusListener>(host.focusListeners);
    }
}
