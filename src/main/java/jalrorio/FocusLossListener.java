/*
 * On focus loss, schedules a FocusDelayTask that holds this listener to run after a delay of 100,
 * instead of reacting at once.
 */
package jalrorio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossListener extends FocusAdapter {
    final ExpiryEditor editor;

    FocusLossListener( ExpiryEditor expiryeditor ) {
        editor = expiryeditor;
    }

    @Override
    public void focusLost( FocusEvent event ) {
        obtator.jutils.thread.Scheduler.runLater( 100, new FocusDelayTask( this ) );
    }
}
