package portfolio;

import java.util.ArrayList;
import java.util.List;

import jcolumn.FlaggedColumnSet;

/**
 * The columns of a portfolio table; a subclass names them in defineColumns.
 */
public class PortfolioColumns {

  private final FlaggedColumnSet source;
  private final List columns = new ArrayList();

  PortfolioColumns(FlaggedColumnSet source) {
    this.source = source;
    defineColumns();
  }

  /** Adds the subclass's columns; this set has none of its own. */
  void defineColumns() {
  }

  void addColumn(int id, String key) {
    columns.add(new PortfolioColumn(id, key));
  }

  public FlaggedColumnSet getSource() {
    return source;
  }

  public List getColumns() {
    return columns;
  }
}
