/*
 * On every action event, calls the static ComboEditor.apply for the held editor; the event itself
 * is ignored.
 */
package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorListener implements ActionListener {
    final ComboEditor editor;

    EditorListener( ComboEditor editor ) {
        this.editor = editor;
    }

    public void actionPerformed( ActionEvent event ) {
        ComboEditor.apply( editor );
    }
}
