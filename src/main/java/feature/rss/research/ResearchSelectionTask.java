/*
 * Task that makes a contract from the first entry of a symbol definition result and passes it to
 * the panel's onItemSelected, so the result must not be empty.
 */
package feature.rss.research;

import jsecdef.SecDefList;

class ResearchSelectionTask implements Runnable {
  final SecDefList selected;
  final ResearchQueryListener owner;

  ResearchSelectionTask(ResearchQueryListener owner, SecDefList result) {
    this.owner = owner;
    selected = result;
  }

  @Override
  public void run() {
    owner.owner.onItemSelected(ResearchPanel.getUserSettings().getContractFactory().create(selected.get(0)));
  }
}
