package portfolio;

import javax.swing.JTable;

import jclient.GridCellPanel;

/**
 * The grid of a portfolio: its table and whether that is on screen.
 */
public class PortfolioGrid extends GridCellPanel {

  private final JTable table;

  PortfolioGrid(JTable table) {
    this.table = table;
  }

  public boolean isDisplayed() {
    return table.isShowing();
  }

  @Override
  public String getTitle() {
    return table.getName();
  }
}
