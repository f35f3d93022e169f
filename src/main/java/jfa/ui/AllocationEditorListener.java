/*
 * Handler contract for opening an allocation editor on account data, together with a modify
 * listener.
 */
package jfa.ui;

import jfa.FAController.FAData;
import jfa.allocations.AllocationParams;

public interface AllocationEditorListener extends jalrotor.def.AllocationHandler {

    public void editAllocation(FAData account, AllocationParams method, ModifyListener ml, boolean altOff);
}
