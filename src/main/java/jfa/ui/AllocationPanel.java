/*
 * Builds the allocation editor from three selectable items, group, profile and model. They share
 * one ButtonGroup and one FAItemList and sit in tabs above the AllocationBinder panel.
 * bindAllocation pushes the data and params into every item through the list and then loads the
 * binder. saveAllocation stores every item, copies the params into the data's allocation when they
 * are a different object, and stores the binder. The group item is laid out and tabbed only when
 * getClient().we() is false; otherwise the model item starts selected.
 */
package jfa.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import jalrotor.def.AllocationBinder;

import jclient.ClientApplication;

import jfa.FAController;
import jfa.allocations.AllocationParams;

import trader.common.Colors;
import trader.common.PriceException;

public class AllocationPanel extends JPanel {
	private FAController.FAData        allocationData;
	private AllocationParams         allocationParams;

	private final GroupAllocationPanel  groupPanel;
	private final ProfileAllocationPanel profilePanel;
	private final ModelAllocationPanel    modelPanel;
	private final AllocationBinder allocationBinder;
	private final AllocationTabs tabs;
	

	private final FAItemList itemList;
	private final ActionListener  selectionListener;
	
	
	public AllocationParams getAllocationParams() {
		return allocationParams;
	}
	
	static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}
	
	public AllocationPanel() {
		allocationBinder = new AllocationBinder();
		selectionListener = new ToggleListener(this);
		itemList = new FAItemList();
		
		ButtonGroup buttonGroup = new ButtonGroup();

		tabs = new AllocationTabs( selectionListener );
		groupPanel = new GroupAllocationPanel( buttonGroup, itemList );
		profilePanel = new ProfileAllocationPanel( buttonGroup, itemList );
		modelPanel = new ModelAllocationPanel( buttonGroup, itemList );
		
		initLayout();
		resetPanels();
	}
	
	private void initLayout() {
		setLayout( new BorderLayout());
		
		if (! getClient().we()) {
			groupPanel.layOut();
			groupPanel.setSelected( true );
		}
		else {
			modelPanel.setSelected( true );
		}
		
		profilePanel.layOut();
		modelPanel.layOut();
		
		// Runs after all layOut() calls so the list sees the finished items.
		itemList.joinListeners();
		addSpacers();
		
		JPanel binderPanel = allocationBinder.getPanel();
		// Must match the check in the layout step above, because the group panel is only tabbed
		// when it was laid out.
		if (! getClient().we()) {
			tabs.addItem( groupPanel );
		}
		tabs.addItem( profilePanel );
		tabs.addItem( modelPanel );
		tabs.addBelow(Colors.createSpacerComponent());
		tabs.addBelow( binderPanel );
		add( tabs, BorderLayout.NORTH);
	}
	
	private void addSpacers() {
		groupPanel.getPanel().add( Box.createVerticalGlue() );
		profilePanel.getPanel().add( Box.createVerticalGlue() );
		modelPanel.getPanel().add( Box.createVerticalGlue() );
	}
	
	public void refreshPanels() {
		itemList.refreshModels();
	}
	
	public void bindAllocation(FAController.FAData FAData, AllocationParams allocationParams,
		PriorityComparator paramsHolder, boolean askOnSave)
	{
		// setBinding(true) and setBinding(false) surround the whole bind. Keep every update between them.
		itemList.setBinding( true );
		itemList.applyAllocation( FAData, allocationParams, paramsHolder, askOnSave );
		
		this.allocationData = FAData;
		this.allocationParams = allocationParams;
		
		tabs.afterBind( allocationParams, askOnSave );
		allocationBinder.load( allocationParams );
		
		itemList.joinListeners();
		updateFooter();
		itemList.setBinding( false );
	}
	
	private void updateFooter() {
		// The binder panel can be used only while one of the tabs holds a choice.
		tabs.enableChosen();
		allocationBinder.setEnabled( tabs.hasChosen() );
	}

	public boolean saveAllocation() throws PriceException {
		itemList.storeAll();
		tabs.showChosen();

		// The params bound here may be a separate object from the data's allocation. When they
		// are, the stored values are copied across so the data sees them.
		if (allocationParams != allocationData.getAllocation()) {
			allocationData.getAllocation().copyFrom( allocationParams );
		}

		allocationBinder.store( allocationParams );
		// Always returns true. A failing item store shows up as the PriceException this method
		// declares.
		return true;
	}
	
	private void resetPanels() {
		itemList.resetAll();
		tabs.afterReset();
	}

	/**
	 * Static entry point that lets other classes in the package rerun updateFooter.
	 */
	static void refreshFooter(AllocationPanel panel) {
		panel.updateFooter();
	}
}
