package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import belvalio.UISettings;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderRow;
import jclient.TimeWindow;
import jclient.TradingHours;
import jclient.record.KeepAlivePreference;

import veldaren.ComboTextField;
import veldaren.JTSCellEditor;

class OrderAttributeColumnsTest {

    /** An option record on the underlying, shaded by moneyness. */
    private static ErrorCodes option(char right, double strike, ErrorCodes underlying) {
        return new ErrorCodes() {
            public boolean isColored() {
                return true;
            }

            public char getOptionType() {
                return right;
            }

            public double getStrike() {
                return strike;
            }

            public ErrorCodes getUnderlying() {
                return underlying;
            }
        };
    }

    @Test
    void callsAndPutsAreShadedInOrOutOfTheMoneyBySideOfTheStrike() {
        ErrorCodes ibm = new ErrorCodes();
        ibm.setSymbol("IBM");
        ibm.marketData().setLast(105.0);
        ibm.getHours().setHours(KeepAlivePreference.AS_IS, new TradingHours(TimeWindow.UNBOUNDED, false, 104.0));
        UISettings ui = ClientApplication.getInstance().getUiSettings();
        JLabel cell = new JLabel();

        assertTrue(ColorCode.applyColor(cell, option('1', 100.0, ibm), KeepAlivePreference.AS_IS));
        assertEquals(ui.getInTheMoneyColor(), cell.getBackground());
        assertTrue(ColorCode.applyColor(cell, option('0', 100.0, ibm), KeepAlivePreference.AS_IS));
        assertEquals(ui.getOutOfTheMoneyColor(), cell.getBackground());
        assertTrue(ColorCode.applyColor(cell, option('1', 110.0, ibm), KeepAlivePreference.AS_IS));
        assertEquals(ui.getOutOfTheMoneyColor(), cell.getBackground());
        assertTrue(ColorCode.applyColor(cell, option('0', 110.0, ibm), KeepAlivePreference.AS_IS));
        assertEquals(ui.getInTheMoneyColor(), cell.getBackground());

        // at the strike, without a session price or an underlying price, or with shading off: no shade
        assertFalse(ColorCode.applyColor(cell, option('1', 105.0, ibm), KeepAlivePreference.AS_IS));
        assertFalse(ColorCode.applyColor(cell, option('1', 100.0, ibm), KeepAlivePreference.CACHE_IS_OK));
        ErrorCodes unquoted = new ErrorCodes();
        unquoted.getHours().setHours(KeepAlivePreference.AS_IS, new TradingHours(TimeWindow.UNBOUNDED, false, 104.0));
        assertFalse(ColorCode.applyColor(cell, option('1', 100.0, unquoted), KeepAlivePreference.AS_IS));
        assertFalse(ColorCode.applyColor(cell, option('1', 100.0, null), KeepAlivePreference.AS_IS));
        ui.setShadingEnabled(false);
        try {
            assertFalse(ColorCode.applyColor(cell, option('1', 100.0, ibm), KeepAlivePreference.AS_IS));
        } finally {
            ui.setShadingEnabled(true);
        }
    }

    @Test
    void theReservedSizeEditorOffersSizesAroundTheReservedSizeUpToTheOrdersSize() {
        ReservedSizeColumn column = new ReservedSizeColumn();
        column.setUp(ClientApplication.getInstance(), null, column.getId());
        ErrorCodes ibm = new ErrorCodes();
        ibm.setSymbol("IBM");
        Order order = new Order();
        order.setContract(ibm);
        order.setQuantity(200);
        OrderRow row = new OrderRow(ibm);
        row.setOrder(order);

        // none set: half the order's size, in steps of a tenth of it
        ComboTextField field = (ComboTextField) ((JTSCellEditor) column.getCellEditor(null, row)).getComponent();
        assertEquals(List.of(50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150), field.getChoices());
        assertEquals(100, field.getSelectedChoice());

        // a reserved size near the order's size: the sizes above the order's size are left out
        column.setCellValue(null, row, "180");
        assertEquals("180", column.valueOf(row));
        column.getCellEditor(null, row);
        assertEquals(List.of(90, 108, 126, 144, 162, 180, 198), field.getChoices());

        // a reserved size of zero falls back to half the order's size
        column.setCellValue(null, row, "0");
        column.getCellEditor(null, row);
        assertEquals(100, field.getSelectedChoice());
    }
}
