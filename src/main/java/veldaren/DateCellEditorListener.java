/*
 * Decides whether a mouse event on a date cell reaches the editor, using the editing flag kept in
 * CellEditState.
 */
package veldaren;

import java.awt.event.MouseEvent;

import feature.date.DateCellEditorBase;

/**
 * Decides whether a mouse event on a date cell is accepted by the editor.
 */
class DateCellEditorListener extends DateCellEditorBase {
    
    final CellEditState owner;
    
    DateCellEditorListener(String name, CellEditState owner) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public boolean acceptsEvent(MouseEvent ev) {
        // An event arriving while editing clears the flag and defers to the base check; otherwise
        // JTSDateCellEditor.isStartEditing decides.
        boolean accepts = owner.isEditing();
        if (BaseDialog.controlFlag == 0) {
            if (accepts) {
                owner.setEditing(false);
                return super.acceptsEvent(ev);
            }
            accepts = JTSDateCellEditor.isStartEditing(this, owner, ev);
        }
        return accepts;
    }
}
