/*
 * Forwards focus events from an inner component to the focus listeners registered on a
 * SpinnerHost, so those listeners see the host as the source.
 */
package veldaren.spinner;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Set;

class FocusRelay implements FocusListener {

    final SpinnerHost spinner;

    FocusRelay(SpinnerHost spinner) {
        this.spinner = spinner;
    }

    public void focusGained(FocusEvent event) {
        for (FocusListener listener : (Set<FocusListener>) SpinnerHost.getFocusListeners(spinner)) {
            // The same event object is reused for every listener, with its source rewritten to the
            // host before each call.
            event.setSource(spinner);
            listener.focusGained(event);
        }
    }

    public void focusLost(FocusEvent event) {
        for (FocusListener listener : (Set<FocusListener>) SpinnerHost.getFocusListeners(spinner)) {
            event.setSource(spinner);
            listener.focusLost(event);
        }
    }
}
