package jcolumn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jclient.OrderRow;

import jutils.ColorUtils;

class RsiColumnTest {

    private static OrderRow rowWithPrices(double... prices) {
        ErrorCodes contract = new ErrorCodes();
        for (double p : prices) {
            contract.scanData().addPrice(p);
        }
        return new OrderRow(contract);
    }

    @Test
    void rsiIsMissingUntilFourteenChanges() {
        OrderRow row = rowWithPrices(10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23);
        assertEquals(Double.MAX_VALUE, RsiColumn.computeRsi(row));
        assertNull(new RsiColumn().cellValue(row));
        assertNull(new RsiColorfulColumn().cellValue(row));
        // a row without a contract has no RSI
        assertEquals(Double.MAX_VALUE, RsiColumn.computeRsi(new OrderRow(ErrorCodes.NO_CONTRACT)));
        assertNull(new RsiColumn().cellValue(new OrderRow((ErrorCodes) null)));
    }

    @Test
    void rsiIsWildersIndexAsFraction() {
        // 14 changes: 7 gains of 1 and 7 losses of 0.5 -> average gain 0.5, loss 0.25 -> RS 2, RSI 66.67
        double[] prices = new double[15];
        prices[0] = 100;
        for (int i = 1; i < 15; i++) {
            prices[i] = prices[i - 1] + (i % 2 == 1 ? 1 : -0.5);
        }
        OrderRow row = rowWithPrices(prices);
        assertEquals(2.0 / 3.0, RsiColumn.computeRsi(row), 1e-9);
        assertEquals("66.67", new RsiColorfulColumn().cellValue(row));
        assertEquals("66.67", new RsiNumericColumn().cellValue(row));

        // one more change is smoothed in: gain 2 -> avg gain (0.5*13+2)/14, avg loss 0.25*13/14
        ErrorCodes contract = row.d();
        contract.scanData().addPrice(prices[14] + 2);
        double g = (0.5 * 13 + 2) / 14, l = 0.25 * 13 / 14;
        assertEquals(g / (g + l), RsiColumn.computeRsi(row), 1e-9);
    }

    @Test
    void scaledRsiMapsBandOntoZeroToOne() {
        double[] rising = new double[15];
        for (int i = 0; i < 15; i++) {
            rising[i] = 50 + i;
        }
        OrderRow up = rowWithPrices(rising);
        assertEquals(1.0, RsiColumn.computeRsi(up), 1e-9);
        // (1 - 0.2) / 0.6
        assertEquals(0.8 / 0.6, (Double)new RsiScaledColumn().cellValue(up), 1e-9);
        assertEquals(1.0, new RsiScaledColumn().rsiValue(up), 1e-9);
    }

    @Test
    void colorfulColumnMarksOverboughtAndOversold() {
        double[] rising = new double[15];
        double[] falling = new double[15];
        for (int i = 0; i < 15; i++) {
            rising[i] = 50 + i;
            falling[i] = 50 - i;
        }
        JLabel cell = new JLabel();
        RsiColorfulColumn column = new RsiColorfulColumn();
        column.applyColors(rowWithPrices(rising), cell);
        assertEquals(Color.black, cell.getForeground());
        assertEquals(ColorUtils.GREEN, cell.getBackground());
        column.applyColors(rowWithPrices(falling), cell);
        assertEquals(ColorUtils.RED, cell.getBackground());
        column.applyColors(rowWithPrices(50, 51, 50, 51, 50, 51, 50, 51, 50, 51, 50, 51, 50, 51, 50), cell);
        assertEquals(DynamicCellColors.lightText(), cell.getForeground());
        assertEquals(Color.black, cell.getBackground());
    }
}
