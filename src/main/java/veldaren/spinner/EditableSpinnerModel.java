/*
 * DoubleSpinnerModel whose editability is a flag set at construction or later.
 */
package veldaren.spinner;

import javax.swing.JComponent;

import jclient.ErrorCodes;
import jclient.Order;

public class EditableSpinnerModel extends DoubleSpinnerModel {
    /**
     * Replaces, rather than combines with, the rule-based getRules().isEditable() check of the
     * parent.
     */
    private boolean editable;

    @Override
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public EditableSpinnerModel(ErrorCodes context, JComponent comp, boolean editable) {
        super(context, comp);
        this.editable = editable;
    }

    public EditableSpinnerModel(Order product, JComponent comp, boolean editable) {
        super(product, comp);
        this.editable = editable;
    }
}
