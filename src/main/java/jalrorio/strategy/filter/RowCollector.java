package jalrorio.strategy.filter;

import java.util.ArrayList;
import java.util.List;

import jalrorio.ColumnHeader;

/**
 * Gathers the headers of the columns that filters show.
 */
public class RowCollector {

  private final List headers = new ArrayList();

  public void add(ColumnHeader header) {
    if (!headers.contains(header)) {
      headers.add(header);
    }
  }

  public List getHeaders() {
    return headers;
  }
}
