package feature.yieldoptimizer.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import feature.yieldoptimizer.ColumnSets;
import feature.yieldoptimizer.PriorityComparator;

import jclient.ErrorCodes;

/** The ticker grid's row order and its request queue. */
class TickerRequestTableTest {

    @Test
    void newRowsGoAheadOfUnpinnedRowsWhileToggledRowsAppend() {
        TickerRequestTable table = new TickerRequestTable(ColumnSets.DEFAULT, new PriorityComparator());
        assertFalse(table.isHeaderVisible());
        TickerRow first = new TickerRow(table);
        TickerRow second = new TickerRow(table);
        TickerRow toggled = new TickerRow(table);
        assertEquals(0, table.insertRow(first, -1));
        assertEquals(0, table.insertRow(second, -1));
        assertTrue(table.toggleTicker(toggled));
        assertSame(second, table.getRows().get(0));
        assertSame(first, table.getRows().get(1));
        assertSame(toggled, table.getRows().get(2));
        // a listed, shown row toggles no further
        assertFalse(table.toggleTicker(toggled));
        assertEquals(3, table.insertRow(new TickerRow(table), 7));
    }

    @Test
    void aContractIsQueuedOnceAndItsRowTakesTheRequest() {
        TickerRequestTable table = new TickerRequestTable(ColumnSets.DEFAULT, new PriorityComparator());
        new MaximizerSBLTable(table, table.getColumns().getColumnModel());
        TickerRow row = new TickerRow(table);
        table.insertRow(row, -1);
        ErrorCodes contract = new ErrorCodes();
        assertSame(row, table.addContract(0, contract));
        assertEquals(1, table.getRequestManager().getRequestQueue().size());
        assertNull(table.addContract(0, contract));
        assertNull(table.attachRequest(null, contract, 4));
        assertSame(row, table.attachRequest(row, contract, 4));
        assertSame(contract, row.getContract());
        assertEquals(4, row.getRequestId());
        assertSame(contract.getQuote(), row.getQuote());
        table.clearRows();
        assertEquals(0, table.getRowCount());
        assertNull(row.getContract());
        assertEquals(-1, row.getRequestId());
    }
}
