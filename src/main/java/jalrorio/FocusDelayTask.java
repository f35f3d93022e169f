package jalrorio;

import javax.swing.SwingUtilities;

/**
 * Runs after a choice lost the focus: its values are loaded again, on the event thread.
 */
class FocusDelayTask implements Runnable {
    final FocusLossListener listener;

    FocusDelayTask( FocusLossListener listener ) {
        this.listener = listener;
    }

    public void run() {
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                ExpiryEditor.refreshState( listener.editor, false );
            }
        } );
    }
}
