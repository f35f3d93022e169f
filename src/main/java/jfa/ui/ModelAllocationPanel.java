package jfa.ui;

import javax.swing.ButtonGroup;

import jalrotor.def.ModelSelectableItem;

import jfa.FAController;
import jfa.allocations.AllocationParams;

import trader.cm.FADataListener;

public final class ModelAllocationPanel extends ModelSelectableItem implements FAItem {
	private FAController.FAData allocationData;

	public ModelAllocationPanel(ButtonGroup buttonGroup, FAItemList itemList) {
		super( buttonGroup, itemList );
	}
	
	@Override
	public void applyAllocation(FAController.FAData FAData, AllocationParams allocationParams, PriorityComparator paramsHolder,
		boolean askOnSave)
	{
		allocationData = FAData;
		// Registers the listener on the new data each time it is applied. Binding twice without
		// release() registers it twice.
		allocationData.addModelListener( modelListener );
		
		if (getClient().we()) {
			setSelected( true );
		}
		
		// Runs after the possible setSelected(true), so the selection is already set when the base binding
		// runs.
		super.bind( allocationParams, askOnSave );
	}
	
	@Override
	protected void fillModels() {
		allocationData.fillModels( getModelCombo() );
	}
	
	@Override
	public void release() {
		allocationData.removeModelListener( modelListener );
	}
	
	private final FADataListener modelListener = new ModelDataListener( this );
}
