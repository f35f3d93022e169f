/*
 * Opens a quote details page for the selected contract in the given window, or shows the already
 * open page through the task runner instead.
 */
package trader.tab;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

class QuoteDetailsAction  extends BaseAction {
	final TabFrame quoteWindow;

	QuoteDetailsAction(TabFrame w, String s) {
		super(s);
		this.quoteWindow= w;
	}				
	
	@Override
	public void execute(ActionEvent event) {
		if ( !TabFrame.isPageOpen(quoteWindow)) {
			// create and add a page for the selected contract
			quoteWindow.addPage(quoteWindow.createPage(TabFrame.getSelectionSource(quoteWindow).getContract()));
		} else {
			quoteWindow.host.getTaskRunner().showPage(TabFrame.getOpenPage(quoteWindow));
		}
	}
	
}
