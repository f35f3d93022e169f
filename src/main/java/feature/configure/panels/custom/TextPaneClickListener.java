package feature.configure.panels.custom;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the contracts' description edits the list (and so chooses multi mode).
 */
class TextPaneClickListener extends MouseAdapter {
	final ContractDescriptionPanel panel;
	final ContractListPanel owner;

	TextPaneClickListener(ContractDescriptionPanel panel, ContractListPanel owner) {
		this.panel = panel;
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (owner.isListEnabled()) {
			owner.editList();
		} else {
			owner.fireModeAction();
		}
	}
}
