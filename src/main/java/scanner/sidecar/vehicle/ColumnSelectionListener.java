/*
 * Reacts to selection changes in the add-column switch list.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;
import jutils.Logger;
import veldaren.switchcomponent.SwitchItemList;
import veldaren.switchcomponent.SwitchListenerAdapter;

/**
 * 下拉框选择的监听
 */
class ColumnSelectionListener extends SwitchListenerAdapter {

	ColumnSelectionListener(TemplateListPanel panel, SwitchItemList addColumnList) {
		this.owner = panel;
		this.switchModel = addColumnList;
	}

	@Override
	public void onSelectionChanged(ArString oldSelections, ArString selections) {
		if (selections.size() == 1) {
			 owner.refresh();  
			 owner.getHost().pack();
			 return;
		}
		if (selections.isEmpty() && !oldSelections.isEmpty()) {
			Logger.invokeLater(new ValueUpdateTask(this, oldSelections));
			return;
		}
		if (selections.size() <= 1) return;
		final ArString diff= selections.subtract(oldSelections);
		Logger.invokeLater(new ArrayUpdateTask(this, diff));
	}

	final TemplateListPanel owner;
	final SwitchItemList switchModel;
}
