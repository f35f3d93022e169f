package feature.rss.research;

import trader.tab.TabWindow;

/**
 * Opens the research page: a symbol field over the research reports of the chosen contracts, in
 * one window at a time.
 */
public class ResearchFactory {
  private final ReportWindowController windows = new ReportWindowController();

  public TabWindow open(String symbol) {
    TabWindow window = ReportWindowController.accessWindow(windows);
    if (window == null) {
      window = windows.getWindow(new CalendarHotkeyEntry(symbol).getComponent());
    }
    window.setVisible(true);
    window.toFront();
    return window;
  }
}
