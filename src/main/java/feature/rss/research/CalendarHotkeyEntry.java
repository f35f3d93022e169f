package feature.rss.research;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

import jutils.ArString;

import feature.rss.NewsArticle;
import feature.rss.newswire.NewswireHost;

/**
 * The research page: a field for a symbol (ResearchHostPanel) over the research reports of the
 * chosen contracts (ResearchReportPanel); words typed without choosing a contract narrow the
 * reports shown.
 */
class CalendarHotkeyEntry implements ReportView, NewswireHost {
  private final Set contracts = new LinkedHashSet();
  private final ResearchHostPanel search;
  private final ResearchReportPanel reportPanel;
  private final JPanel component = new JPanel(new BorderLayout());

  CalendarHotkeyEntry(String symbol) {
    search = new ResearchHostPanel(this, symbol);
    reportPanel = new ResearchReportPanel(this, this);
    component.add(search, BorderLayout.NORTH);
    component.add(reportPanel, BorderLayout.CENTER);
  }

  JComponent getComponent() {
    return component;
  }

  ResearchHostPanel getSearchPanel() {
    return search;
  }

  static Window getOwnerWindow(CalendarHotkeyEntry host) {
    return SwingUtilities.getWindowAncestor(host.component);
  }

  public synchronized Collection getContracts() {
    return new ArrayList(contracts);
  }

  /** The symbols of the page's contracts. */
  synchronized ArString getSymbolList() {
    ArString symbols = new ArString();
    for (Iterator it = contracts.iterator(); it.hasNext();) {
      symbols.add(((ErrorCodes) it.next()).getSymbol());
    }
    return symbols;
  }

  ResearchReportPanel getReportPanel() {
    return reportPanel;
  }

  /**
   * Shows the research of the contracts (in place of the page's, or besides them), narrowed to
   * the text when it has some; load asks for the reports at once.
   */
  void showContracts(boolean replace, Set chosen, String text, boolean load) {
    synchronized (this) {
      if (replace) {
        contracts.clear();
      }
      contracts.addAll(chosen);
    }
    reportPanel.getReport().setQuery(text == null ? "" : text);
    if (load) {
      reportPanel.loadReports(this, ResearchReportFilter.ALL);
    }
  }

  /** Narrows the reports to the words of the text, or shows all of them again. */
  void showQuery(boolean hasText, String text) {
    reportPanel.getReport().setQuery(hasText ? text : "");
  }

  /** The list's "more" row asks for the reports again. */
  public void runCommand() {
    reportPanel.loadReports(this, ResearchReportFilter.ALL);
  }

  /** The page has no preview area; the report opens on a click. */
  public void showPreview(NewsArticle article) {
  }
}
