package obtator.teltelio;

import javax.swing.AbstractButton;

import obtator.veldaren.ButtonList;

/**
* A mapping of buttons in array format.
*/
class ButtonArray implements ButtonList {
    final Object[] objects;
    
    ButtonArray(Object[] p_objects) {
        this.objects = p_objects;
    }
    
    public AbstractButton getButton(int p_id) {
        return (AbstractButton) this.objects[p_id];
    }
    
    public int size() {
        return this.objects.length;
    }
}
