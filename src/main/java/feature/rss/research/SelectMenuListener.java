/*
 * Handles symbol lookup results for a ResearchPanel. When ResearchMode.state is 0, a query whose
 * results include a research instrument opens the panel's research popup menu for the search text
 * at the input component. No results, or no research instrument among them, queue the panel's
 * refresh task instead, and onAction always queues it.
 */
package feature.rss.research;

import javax.swing.SwingUtilities;

import jclient.selectmenu.SelectionCallback;

import jfix.ContractQuery;

import jutils.Validatable;

final class SelectMenuListener implements SelectionCallback {
  final ResearchPanel owner;

  private SelectMenuListener(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public void onSelectionChanged(Validatable validatable) {
    int mode = ResearchMode.state;
    final ContractQuery query = (ContractQuery) validatable;
    // count is reused: first it holds the raw result count, then 1 or 0 for whether any result is
    // research, and queryValid is read from the second meaning.
    int count = query.resultCount();
    if (mode == 0) {
	    if (count == 0) {
	      SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
	      if (mode == 0) return;
	    }
	    count = ResearchPanel.hasResearchInstrument(query) ? 1 : 0;
	  }
    boolean queryValid = count != 0;
    if (mode == 0) {
	    if (!queryValid) {
	      SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
	      return;
	    }
	    // the selected text has yielded some research result: use the popup menu for selection
	    ResearchPanel.getPopupMenu(owner).showFor(ResearchPanel.getSearchText(owner), owner.getInputComponent());
	  }
    if (mode == 0) return;
    SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
  }

  @Override
  public void onAction(Object actor, String expression) {
    SwingUtilities.invokeLater(ResearchPanel.getRefreshTask(owner));
  }

  SelectMenuListener(ResearchPanel owner, ResearchRefresher unused) {
    this(owner);
  }
}
