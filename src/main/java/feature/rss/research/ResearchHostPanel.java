/*
 * Research panel bound to a CalendarHotkeyEntry host, which supplies the parent window and symbol
 * list and displays contracts and queries. Choosing a contract shows only that contract along with
 * the pending text, then clears the query of the host's report if there is one. Loading content
 * passes the pending text to the host and then empties it.
 */
package feature.rss.research;

import java.awt.Window;
import java.util.Arrays;
import java.util.HashSet;

import jclient.ErrorCodes;

import jutils.ArString;
import jutils.Logger;

class ResearchHostPanel extends ResearchPanel {
  final CalendarHotkeyEntry host;

  /**
   * Construct a new Panel.
   * 
   * @param entry holder for the query to use
   */
  ResearchHostPanel(CalendarHotkeyEntry entry, String browserRegion2) {
    super(browserRegion2);
    host = entry;
  }

  @Override
  protected Window getParentWindow() {
    return CalendarHotkeyEntry.getOwnerWindow(host);
  }

  @Override
  protected ArString getSymbols() {
    return host.getSymbolList();
  }


  @Override
  protected void onItemSelected(ErrorCodes contract) {
    // The chosen contract goes in as a one-element set. The report is read after showContracts,
    // and when ResearchMode.state is 0 a null report skips clearing the query.
    host.showContracts(true, new HashSet(Arrays.asList(new ErrorCodes[] {contract})), getPendingText(), true);
    ResearchSelectionReport report = host.getReportPanel().getReport();
    if (ResearchMode.state == 0) {
	    if (report == null)
	      return;
	    report = host.getReportPanel().getReport();
	  }
    report.setQuery("");
  }

  @Override
  protected void loadContent() {
    host.showQuery(Logger.hasText(getPendingText()), getPendingText());
    setPendingText("");
  }


public void setExpanded(boolean b) {
}
}
