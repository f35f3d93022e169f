package jalrorio.strategy;

import java.util.HashMap;
import java.util.Map;

import jsecdef.ColumnIdEnum;

/**
 * How a combo strategy titles the columns of its contract table (a calendar's two expiries are
 * the near and the far one); a column it does not title keeps its own name.
 */
public class ColumnStrategy {

  private final String name;
  private final Map<ColumnIdEnum, String> titles = new HashMap<ColumnIdEnum, String>();

  public ColumnStrategy(String name) {
    this.name = name;
  }

  public ColumnStrategy setTitle(ColumnIdEnum column, String title) {
    titles.put(column, title);
    return this;
  }

  public String titleOf(ColumnIdEnum column) {
    String title = titles.get(column);
    return title != null ? title : column.name();
  }

  public String toString() {
    return name;
  }
}
