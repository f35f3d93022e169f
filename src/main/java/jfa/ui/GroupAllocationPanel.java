/*
 * Selectable item for allocating by group, with a group combo and action button, a method combo
 * and a percentage field. applyAllocation fills the combos from the data, registers a group
 * listener that release removes, and restores the params' group, method and percentage. store
 * writes these back only when this item is selected and a group other than the n_2 entry is
 * chosen. The listeners added in joinListeners reach onGroupChanged and onMethod through the
 * static helpers, and those two methods enable or disable the method and percentage controls. The
 * percentage controls are never enabled unless this item's button is selected.
 */
package jfa.ui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jalrotor.def.SelectableItem;

import jfa.FAController;
import jfa.allocations.AllocationMethods;
import jfa.allocations.AllocationParams;
import jfa.groups.Group;

import veldaren.ExtendedComboBox;

import trader.cm.FADataListener;
import trader.common.PriceException;
import trader.common.tag.DateTimeTags;
import trader.order.entry.OrderPanelBase;

final class GroupAllocationPanel extends SelectableItem implements FAItem {
	private final JComboBox groupCombo;
	private final JComboBox methodCombo;
	private final JButton  actionButton;
	private final JLabel groupLabel;
	private final JLabel percentLabel;
	private final JTextField  percentField;

	private FAController.FAData allocationData;
	private PriorityComparator  paramsHolder;
	private AllocationParams allocationParams;
	private final FADataListener dataListener = new GroupDataListener( this );

	GroupAllocationPanel(ButtonGroup buttonGroup, FAItemList itemList) {
		super( DateTimeTags.fN, buttonGroup, itemList );
		
		groupCombo = new JComboBox();
		methodCombo = new ExtendedComboBox();
		actionButton = DateTimeTags.pZ.createButton();
		groupLabel = DateTimeTags.au.label();
		percentLabel = DateTimeTags.PA.label();
		percentField = new JTextField();
	}
	
	@Override
	public void layOut() {
		addControl( DateTimeTags.Gi.label() );
		addControl( groupCombo );
		addControl( actionButton );
		
		addControl( groupLabel );
		addControl( methodCombo );
		addControl( new JLabel() );

		addControl( percentLabel );
		addControl( percentField );
		addControl( new JLabel() );
		
		// The percentage controls start disabled. applyAllocation or onMethod turns them on for
		// PctChange.
		setPercentControlsEnabled( false );
	}
	
	@Override
	public void joinListeners() {
		actionButton.addActionListener( new GroupsModifyListener(this));
		groupCombo.addActionListener( new RefreshAllListener(this));
		methodCombo.addActionListener( new RefreshListener(this));
	}
	
	@Override
	public void reset() {
		groupCombo.setSelectedItem( OrderPanelBase.n_2 );
	}
	
	@Override
	public void applyAllocation(FAController.FAData FAData, AllocationParams allocationParams, PriorityComparator paramsHolder,
		boolean askOnSave)
	{
		this.allocationData = FAData;
		this.allocationParams = allocationParams;
		this.paramsHolder = paramsHolder;
		
		allocationData.addGroupListener( dataListener );
		allocationData.fillGroups( groupCombo );
		
		AllocationMethods.fill( methodCombo, null );
		
		// A group selection is restored only when getProfile() and getAccountKey() of the params both satisfy Logger.isEmpty.
		// This applies only when getClient().we() is false.
		boolean active = ! getClient().we();
		if (active && jutils.Logger.isEmpty( this.allocationParams.getProfile() )) {
			if (jutils.Logger.isEmpty( this.allocationParams.getAccountKey() )) {
				setSelected( true );
			}
		}
		
		if (jutils.Logger.isNotEmpty( allocationParams.getGroup() )) {
			groupCombo.setSelectedItem( allocationParams.getGroup() );
		}
		
		if (jutils.Logger.isNotEmpty( allocationParams.getMethod() )) {
			methodCombo.setSelectedItem( allocationParams.getMethod() );
		}
		
		// Here the percentage controls are enabled only when the params carry a percentage and the
		// method is PctChange. Without a percentage, their state is left as it was.
		if (jutils.Logger.isNotEmpty( allocationParams.getPercentage() )) {
			setPercentControlsEnabled( jutils.Logger.textEquals("PctChange", allocationParams.getMethod() ));
			percentField.setText( allocationParams.getPercentage() );
		}
		
		// With askOnSave false, the group, method and percentage controls all end up disabled,
		// overriding the choices above.
		groupCombo.setEnabled( askOnSave );
		if (! askOnSave) {
			methodCombo.setEnabled( false );
			setPercentControlsEnabled( false );
		}
	}

	@Override
	public boolean store() throws PriceException {
		String groupName = (String) groupCombo.getSelectedItem();
		boolean selected = isSelected();
		
		// When this item is not selected or the n_2 entry is chosen, nothing is stored, and the
		// method still returns true.
		if (selected != false && !jutils.Logger.textEquals( groupName, OrderPanelBase.n_2 )) {
			String method = (String) methodCombo.getSelectedItem();
			String percent = percentField.getText().trim();
			
			if (jutils.Logger.textEquals("PctChange", method)) {
				// Starting at MAX_VALUE makes empty or non-numeric text fail the range check
				// below. Example: "abc" leaves pval at 2147483647, which is above 1000, so the
				// exception is thrown. "-100" and "1000" both pass.
				int pval = Integer.MAX_VALUE;
				
				try {
					pval = Integer.parseInt( percent );
				}
				catch (Exception ex) {}
				
				if (pval < -100 || pval > 1000) {
					throw PriceException.create("FA_Percentage_Interval", percentField );
				}
			}

			// clear() runs before the three new values are set, which replaces whatever the params
			// held.
			allocationParams.clear();
			allocationParams.setGroup( groupName );
			allocationParams.setMethod( method );
			allocationParams.setPercentage(percent);
		}
		
		return true;
	}
	
	@Override
	public void release() {
		allocationData.removeGroupListener( dataListener );
	}
	
	private void onGroupChanged() {
		String groupName = (String) groupCombo.getSelectedItem();
		// Nothing happens while the combo has no selection or the name is empty.
		if (jutils.Logger.isEmpty(groupName)) {
			return;
		}
		
		boolean isDefault = jutils.Logger.textEquals( OrderPanelBase.n_2, groupName );
		
		// Choosing the n_2 entry disables the method and percentage controls, and any other group
		// enables them.
		setGroupControlsEnabled( ! isDefault );
		
		if (jutils.Logger.textEquals(groupName, "All") || jutils.Logger.textEquals( groupName, OrderPanelBase.n_2 )) {
			
		}
		else {
			// For a named group other than All, the group's own method, if it has one, is copied
			// into the method combo.
			Group group = allocationData.findGroup( groupName );
			if (group != null) {
				String method = group.getMethod();
				if (jutils.Logger.isNotEmpty( method )) {
					methodCombo.setSelectedItem( method );
				}
			}
			else {
				isDefault = jutils.Logger.textEquals( groupName, OrderPanelBase.n_2 );
			}
		}

		// choiceMade runs for every non-empty group except the n_2 entry, including All and groups
		// the data cannot find.
		if (! isDefault) {
			choiceMade();
		}
	}
	
	private void setGroupControlsEnabled(boolean enabled) {
		methodCombo.setEnabled( enabled );
		groupLabel.setEnabled( enabled );
		
		setPercentControlsEnabled( enabled );
	}
	
	private void setPercentControlsEnabled(boolean enabled) {
		// If this item's button is not selected, the percentage controls stay off whatever is
		// requested.
		enabled = (getButton().isSelected())? enabled : false;
		
		percentField.setEnabled( enabled );
		percentField.setEditable( enabled );
		
		percentLabel.setEnabled( enabled );
	}

	private void onMethod() {
		String method = (String) methodCombo.getSelectedItem();
		// Only the PctChange method allows a percentage to be entered.
		setPercentControlsEnabled(  jutils.Logger.textEquals("PctChange", method ));
	}

	/**
	 * These static accessors and entry points give other classes in the package the private state
	 * and the two change handlers.
	 */
	static JComboBox getGroupCombo(GroupAllocationPanel panel) {
		return panel.groupCombo;
	}

	static FAController.FAData getAllocationData(GroupAllocationPanel panel) {
		return panel.allocationData;
	}

	static PriorityComparator getParamsHolder(GroupAllocationPanel panel) {
		return panel.paramsHolder;
	}

	static void groupChanged(GroupAllocationPanel panel) {
		panel.onGroupChanged();
	}

	static void methodChanged(GroupAllocationPanel panel) {
		panel.onMethod();
	}
}
