/*
 * On every action event, calls the static LegEditor.apply for the held editor; the event itself is
 * ignored.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegEditorListener implements ActionListener {
    final LegEditor editor;

    LegEditorListener( LegEditor legeditor ) {
        editor = legeditor;
    }

    public void actionPerformed( ActionEvent event ) {
        LegEditor.apply( editor );
    }
}
