package veldaren.text.lookup;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.TextAction;

/**
 * Backspace action that moves the selection backward while the lookup's
 * selection is valid, and deletes the previous character otherwise.
 */
class NonStrictBackspaceAction extends TextAction {
    
    private final Action deletePrevious;
    private final Action selectionBackward;
    private final LookupBase lookup;

    /**
     * Creates the action.
     * 
     * @param deletePrevious
     *        previous "delete-previous" action
     * @param selectionBackward
     *        previous "selection-backward" action
     */
    public NonStrictBackspaceAction(Action deletePrevious,
                                    Action selectionBackward,
                                    LookupBase lookup) {
        
        // This name is the same one LookupInstaller binds to the backspace key.
        super("nonstrict-backspace");
        this.deletePrevious = deletePrevious;
        this.selectionBackward = selectionBackward;
        this.lookup = lookup;
        
    }

    public void actionPerformed(ActionEvent actionEvt) {
        Action action = this;
        if (LookupBase.flag == 0) {
            // While the selected item is one of the items, backspace only extends the selection
            // back by one character and keeps the completed text.
            if (lookup.isSelectionValid()) {
                selectionBackward.actionPerformed(actionEvt);
                return;
            }
            // if current selection is not valid,
            // then immediate backspace.
            action = deletePrevious;
        }
        action.actionPerformed(actionEvt);

    }

}
