/*
 * Selectable item for allocating by profile, with a profile combo and an action button.
 * applyAllocation fills the combo from the data, registers a profile listener that release
 * removes, and selects this item with the params' profile when one is set. store replaces the
 * params with just the chosen profile, but only when this item is selected and the n_2 entry is
 * not chosen. joinListeners connects the button and the combo to listener classes, which reach
 * back through the static helpers.
 */
package jfa.ui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import jalrotor.def.SelectableItem;

import jfa.FAController;
import jfa.allocations.AllocationParams;

import trader.cm.FADataListener;
import trader.common.PriceException;
import trader.common.tag.DateTimeTags;
import trader.order.entry.OrderPanelBase;

final class ProfileAllocationPanel extends SelectableItem implements FAItem {
	private final JComboBox profileCombo;
	private final JButton  actionButton;
	
	private FAController.FAData allocationData;
	private PriorityComparator  paramsHolder;
	private AllocationParams  allocationParams;

	ProfileAllocationPanel(ButtonGroup buttonGroup, FAItemList itemList) {
		super( DateTimeTags.eN, buttonGroup, itemList );
		
		profileCombo = new JComboBox();
		actionButton = DateTimeTags.pZ.createButton();
	}
	
	@Override
	public void layOut() {
		addControl( DateTimeTags.Wn.label() );
		addControl( profileCombo );
		addControl( actionButton );
		addControl( new JLabel() );
	}
	
	@Override
	public void joinListeners() {
		actionButton.addActionListener( new ProfilesModifyListener(this) );
		profileCombo.addActionListener( new SelectionChangeListener(this) );
	}

	@Override
	public void reset() {
		profileCombo.setSelectedItem( OrderPanelBase.n_2 );
	}

	@Override
	public void applyAllocation(FAController.FAData FAData, AllocationParams allocationParams,
		PriorityComparator paramsHolder, boolean askOnSave)
	{
		allocationData = FAData;
		this.allocationParams = allocationParams;
		this.paramsHolder = paramsHolder;
		
		allocationData.addProfileListener( dataListener );
		allocationData.fillProfiles( profileCombo );
		
		// A stored profile makes this the selected item. Without one, the selection is left to the
		// other items.
		boolean active = jutils.Logger.isNotEmpty( this.allocationParams.getProfile() );

		if (active) {
			setSelected( true );
			profileCombo.setSelectedItem( this.allocationParams.getProfile() );
		}
		
		// With askOnSave false the combo becomes read-only. Unlike the group panel, this method
		// does not touch the action button.
		profileCombo.setEnabled( askOnSave );
	}

	@Override
	public boolean store() throws PriceException {
		String profileName = (String) profileCombo.getSelectedItem();
		boolean selected = isSelected();
		
		// An unselected item or the n_2 entry leaves the params untouched, and the method still
		// returns true.
		if (selected != false && !jutils.Logger.textEquals( profileName, OrderPanelBase.n_2 )) {
			// The params are cleared first, so the chosen profile replaces whatever group, method
			// or percentage they held.
			allocationParams.clear();
			allocationParams.setProfile( profileName );
		}
		
		return true;
	}

	@Override
	public void release() {
		allocationData.removeProfileListener( dataListener );
	}

	/**
	 * These static accessors give the listener classes in the package the private state and
	 * choiceMade.
	 */
	static JComboBox getProfileCombo(ProfileAllocationPanel panel) {
		return panel.profileCombo;
	}

	static FAController.FAData getAllocationData(ProfileAllocationPanel panel) {
		return panel.allocationData;
	}

	static PriorityComparator getParamsHolder(ProfileAllocationPanel panel) {
		return panel.paramsHolder;
	}

	static void choiceMade(ProfileAllocationPanel panel) {
		panel.choiceMade();
	}
	
	private final FADataListener dataListener = new ProfileDataListener( this );
}
