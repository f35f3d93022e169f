package feature.dividends.column;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.company.fundamentals.ui.DividendItem;
import optionmodel.Expiry;

class DividendSortTest {

    private static DividendItem item(String exDate, String type, double amount) {
        return new DividendItem(null, exDate == null ? null : new Expiry(exDate), null, null, type, amount);
    }

    @Test
    void datesSortWithMissingOnesFirst() {
        HistoricalDividendBaseDateColumn exColumn = new HistoricalDividendExDateColumn();
        DividendItem march = item("20240315", "Cash", 0.5);
        DividendItem june = item("20240614", "Cash", 0.5);
        DividendItem none = item(null, "Cash", 0.5);
        List<DividendItem> rows = new ArrayList<DividendItem>(Arrays.asList(june, none, march));
        rows.sort(exColumn.getComparator());
        assertEquals(Arrays.asList(none, march, june), rows);
        assertEquals(0, exColumn.getComparator().compare(none, item(null, "Special", 1)));
    }

    @Test
    void valuesSortByTypeThenAmountAndAnythingElseComesFirst() {
        ColumnValueComparator values = new ColumnValueComparator();
        DividendItem cashSmall = item("20240315", "Cash", 0.25);
        DividendItem cashLarge = item("20240315", "Cash", 0.75);
        DividendItem special = item("20240315", "Special", 0.10);
        List<DividendItem> rows = new ArrayList<DividendItem>(Arrays.asList(special, cashLarge, cashSmall));
        rows.sort(values);
        assertEquals(Arrays.asList(cashSmall, cashLarge, special), rows);
        assertTrue(values.compare("not a dividend", cashSmall) < 0);
        assertTrue(values.compare(cashSmall, "not a dividend") < 0);
    }
}
