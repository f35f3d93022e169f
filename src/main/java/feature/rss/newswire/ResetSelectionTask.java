package feature.rss.newswire;

import javax.swing.JComponent;

import feature.rss.research.ComponentTask;

/**
 * task that selects the feed at the item count less the offset, marks the reset as pending and re-applies the items
 */
class ResetSelectionTask extends ComponentTask {

	final NewswirePanel panel;

	/*package*/ ResetSelectionTask(final NewswirePanel newswirePanel, JComponent component) {
		super(component);
		this.panel = newswirePanel;
	}

	@Override
	protected void perform() {
		// Row index is item count minus offset, e.g. 50 items with offset 10 selects row 40.
		NewswirePanel.setFeed(panel, NewswirePanel.getFeedOf( NewswirePanel.getRowAt(NewswirePanel.getItems(panel).size()
				- NewswirePanel.getItems(panel).getOffset())) );
		// The pending flag is set before the items are re-applied, so that call already sees it.
		panel.resetPending = true;

		NewswirePanel.getController().applyItems(NewswirePanel.getItems(panel), true);
	}

}
