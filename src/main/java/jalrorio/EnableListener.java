/*
 * On every action event, calls ExpiryEditor.refreshState with true for the held editor; the event
 * itself is ignored.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableListener implements ActionListener {
    final ExpiryEditor editor;

    EnableListener( ExpiryEditor editor ) {
        this.editor = editor;
    }

    public void actionPerformed( ActionEvent event ) {
        ExpiryEditor.refreshState( editor, true );
    }
}
