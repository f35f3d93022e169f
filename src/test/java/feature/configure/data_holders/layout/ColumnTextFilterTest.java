package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jcolumn.Column;
import jcolumn.Columns;

class ColumnTextFilterTest {

    private static Columns columns(String... titles) {
        Columns columns = new Columns();
        int id = 9100;
        for (String title : titles) {
            Column column = new Column(id++);
            column.setTitle(title);
            columns.add(column);
        }
        return columns;
    }

    private static List<String> shown(String pattern, Columns all) {
        ColumnTextFilter filter = new ColumnTextFilter(new ConfigFlags());
        filter.setPattern(pattern);
        List<String> titles = new ArrayList<String>();
        for (Column column : (Columns) filter.filter(all))
            titles.add(column.getHeaderText());
        return titles;
    }

    @Test
    void aPatternMatchesAnyPartOfTheHeaderAndAQuotedOneTheWholeHeader() {
        Columns all = columns("Bid", "Bid Size", "Ask", "Last");
        assertEquals(List.of("Bid", "Bid Size", "Ask", "Last"), shown("", all));
        assertEquals(List.of("Bid", "Bid Size", "Ask", "Last"), shown(null, all));
        assertEquals(List.of("Bid", "Bid Size"), shown("bid", all));
        assertEquals(List.of("Bid Size"), shown("SIZE", all));
        assertEquals(List.of("Bid"), shown("\"bid\"", all));
        assertEquals(List.of(), shown("\"bi\"", all));
        // an opening quote alone already asks for the whole header
        assertEquals(List.of("Bid"), shown("\"bid", all));
    }
}
