package feature.rss.research;

import java.awt.event.WindowListener;

import trader.tab.TabWindow;

/**
 * Keeps the window that shows research reports: one at a time, made again after it was closed.
 */
class ReportWindowController {
  private TabWindow window;
  private final WindowListener windowListener = new ReportWindowCloseListener(this);

  /** The report window, made with the content on first use (and again after it was closed). */
  TabWindow getWindow(java.awt.Component content) {
    if (window == null) {
      window = new TabWindow();
      window.setTitle("Research");
      window.getContentPane().add(content);
      window.addWindowListener(windowListener);
      window.pack();
    }
    return window;
  }

  static TabWindow accessWindow(ReportWindowController controller) {
    return controller.window;
  }

  static WindowListener accessWindowListener(ReportWindowController controller) {
    return controller.windowListener;
  }

  static void accessSetWindow(ReportWindowController controller, TabWindow window) {
    controller.window = window;
  }
}
