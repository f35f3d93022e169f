package jalrorio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The combo editor's menu bar of filter columns: a header for each column it shows.
 */
public class MenuBarUi {
    private final Map headers = new LinkedHashMap();

    public Map getHeaders() {
        return headers;
    }

    public void addHeader(ColumnHeader header) {
        headers.put(header.getColumn(), header);
    }
}
