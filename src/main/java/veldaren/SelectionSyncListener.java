package veldaren;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** 
 * Copies the selected state of the target to its selection on every property change.
 */
class SelectionSyncListener implements PropertyChangeListener {
    
    final SelectionTarget target;
    
    SelectionSyncListener(SelectionTarget target) {
        this.target = target;
    }
    
    public void propertyChange(PropertyChangeEvent ev) {
        // Runs on every property change, whatever the property name.
        SelectionTarget.selectionOf(target).setSelected(target.isSelected());
    }
           
}
