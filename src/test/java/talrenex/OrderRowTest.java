package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class OrderRowTest {

    @Test
    void tradesGroupByContractAndSideAndTotalTheirQuantitiesAndValues() {
        TradeContext context = new TradeContext();
        OrderRow ibmBuy = context.add(new Order("IBM", '1', 100, 10.0, 100));
        assertSame(ibmBuy, context.add(new Order("IBM", '1', 50, 12.0, 50)));
        OrderRow ibmSell = context.add(new Order("IBM", '2', 30, 11.0, 30));
        OrderRow msftBuy = context.add(new Order("MSFT", '1', 10, 300.0, 10));

        assertEquals(3, context.getGroupRows().size());
        assertNotSame(ibmBuy, ibmSell);
        assertTrue(ibmBuy.isMultiRow());
        assertEquals(150, ibmBuy.getRoundedValue());
        assertEquals(1000.0 + 600.0, ibmBuy.getSumValue(), 1e-9);
        assertEquals(1600.0 / 150, ibmBuy.getWeightedPrice(), 1e-9);
        // filled trades average their own fills, each weighted by its quantity
        assertEquals(1600.0 / 150, ibmBuy.getAverageValue(), 1e-9);

        assertFalse(ibmSell.isMultiRow());
        assertEquals(30, ibmSell.getRoundedValue());
        assertEquals(330.0, ibmSell.getSumValue(), 1e-9);
        assertEquals(3000.0, msftBuy.getSumValue(), 1e-9);
        assertSame(msftBuy, context.find("MSFT", '1'));
    }

    @Test
    void aComboOfTheStocksSymbolHasARowPerLegsAndSideApartFromTheStock() {
        TradeContext context = new TradeContext();
        OrderRow stock = context.add(new Order("IBM", '1', 100, 442.14, 100));
        OrderRow calendar = context.add(new Order(combo(1), "IBM", '1', 100, -4.27, 100));
        OrderRow ratio = context.add(new Order(combo(2), "IBM", '1', 100, 19.03, 100));
        assertSame(calendar, context.add(new Order(combo(1), "IBM", '1', 50, -4.30, 50)));
        assertNotSame(calendar, context.add(new Order(combo(1), "IBM", '2', 50, -4.20, 50)));

        assertEquals(4, context.getGroupRows().size());
        assertEquals(44214.0, stock.getSumValue(), 1e-9);
        assertEquals(100 * 19.03, ratio.getSumValue(), 1e-9);
        assertEquals(150, calendar.getRoundedValue());
        assertEquals(-427.0 - 215.0, calendar.getSumValue(), 1e-9);
    }

    /** An order for a combo of IBM calls: one bought, the other sold in the ratio. */
    private static jclient.Order combo(int ratio) {
        jclient.ErrorCodes combo = new jclient.ErrorCodes();
        combo.setSymbol("IBM");
        combo.setSecurityType(jfix.SecurityType.COMBO);
        jalrorio.LegBag legs = new jalrorio.LegBag("calendar", null);
        legs.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_BUY, null));
        legs.add(new jalrorio.ContractRecord(ratio, jalrorio.ContractRecord.SIDE_SELL, null));
        combo.setLegs(legs);
        jclient.Order order = new jclient.Order();
        order.setContract(combo);
        return order;
    }

    @Test
    void aDoneTradeCountsItsFilledQuantityAWorkingOneItsWholeQuantity() {
        TradeContext context = new TradeContext();
        OrderRow row = context.add(new Order("IBM", '1', 100, 10.0, 100));
        Order working = new Order("IBM", '1', 200, 10.0, 40);
        context.add(working);
        assertEquals(300, row.getRoundedValue());
        // the value counts what filled
        assertEquals(1000.0 + 400.0, row.getSumValue(), 1e-9);

        row.detachOrder(working);
        assertEquals(100, row.getRoundedValue());
        assertFalse(row.isMultiRow());
        // a trade that is not in the row changes nothing
        row.detachOrder(working);
        assertEquals(100, row.getRoundedValue());
    }

    @Test
    void aRowIsTitledByItsSideAndKeepsTheTimeOfItsNewestTrade() throws Exception {
        TradeContext context = new TradeContext();
        OrderRow sell = context.add(new Order("IBM", '2', 10, 9.0, 10));
        assertEquals("SELL", sell.getStatusText());
        long first = sell.getLatestTime();
        assertTrue(first > 0);
        Thread.sleep(20);
        context.add(new Order("IBM", '2', 5, 9.5, 5));
        assertTrue(sell.getLatestTime() > first);
        assertTrue(sell.getLatestTimeText() != null);
        assertEquals("BUY", context.add(new Order("IBM", '1', 10, 9.0, 0)).getStatusText());
    }

    @Test
    void aCurrencyTradeIsTypedByTheCashItMovesOtherTradesByTheirSide() {
        jclient.ErrorCodes eur = new jclient.ErrorCodes();
        eur.setSymbol("EUR");
        eur.setSecurityType(jfix.SecurityType.CASH);
        jclient.Order buy = new jclient.Order();
        buy.setContract(eur);
        buy.setOrderType(jibtypes.OrderState.LMT);
        TradeContext context = new TradeContext();
        // a buy pays the amount out, a sale brings it in
        assertEquals("DEBIT", context.add(new Order(buy, "EUR", '1', 1000, 1.1, 1000)).getTypeText());
        assertEquals("CREDIT", context.add(new Order(buy, "EUR", '2', 1000, 1.1, 1000)).getTypeText());

        jclient.ErrorCodes ibm = new jclient.ErrorCodes();
        ibm.setSymbol("IBM");
        ibm.setSecurityType(jfix.SecurityType.STOCK);
        jclient.Order stock = new jclient.Order();
        stock.setContract(ibm);
        stock.setOrderType(jibtypes.OrderState.LMT);
        assertEquals("1 0 LMT", context.add(new Order(stock, "IBM", '1', 10, 100.0, 10)).getTypeText());
    }

    @Test
    void theSameTradeJoinsItsRowOnlyOnce() {
        TradeContext context = new TradeContext();
        Order trade = new Order("IBM", '2', 70, 9.5, 70);
        OrderRow row = context.add(trade);
        context.add(trade);
        assertEquals(1, row.getChildren().size());
        assertEquals(70, row.getRoundedValue());
    }

    @Test
    void fiveOrMoreTradesRecalculateOnceAfterADelayAndTellTheContext() throws Exception {
        TradeContext context = new TradeContext();
        AtomicInteger changes = new AtomicInteger();
        OrderRow row = context.add(new Order("IBM", '1', 10, 1.0, 10));
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < 4; i++) {
                context.add(new Order("IBM", '1', 10, 1.0, 10));
            }
        });
        // the fifth trade waits for the delayed recalculation
        assertEquals(40, row.getRoundedValue());
        context.addChangeListener(changes::incrementAndGet);
        long end = System.currentTimeMillis() + 5000;
        while (row.getRoundedValue() != 50 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(50, row.getRoundedValue());
        assertEquals(1, changes.get());
    }
}
