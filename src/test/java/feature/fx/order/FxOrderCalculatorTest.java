package feature.fx.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import feature.fx.cell.FxLeg;

import jclient.Order;

/** An FX order's quote currency amount and base quantity, converted at the order's price. */
class FxOrderCalculatorTest {

    @Test
    void amountsAndQuantitiesConvertAtThePriceAndTruncate() {
        Order order = new Order();
        FxOrderCalculator calculator = new FxOrderCalculator(order);
        // no price yet: nothing converts
        assertEquals(0, calculator.convertToQuantity(FxLeg.SECONDARY, 1000));
        order.setPrimaryPrice(1.3);
        assertEquals(769, calculator.convertToQuantity(FxLeg.SECONDARY, 1000));
        assertEquals(999, calculator.convertToAmount(FxLeg.SECONDARY, 769));
        assertEquals(1000, calculator.convertToQuantity(FxLeg.PRIMARY, 1000));
        assertEquals(0, calculator.convertToAmount(FxLeg.SECONDARY, 0));
    }

    @Test
    void anAmountEnteredOnTheQuoteLegSetsTheOrdersQuantityAndBothLegsFollowTheOrder() {
        Order order = new Order();
        order.setPrimaryPrice(1.25);
        FxOrderCalculator calculator = new FxOrderCalculator(order);

        calculator.put(new FxOrderState(FxLeg.SECONDARY, 5000, order.getPrice()), FxLeg.SECONDARY);
        assertEquals(4000.0, order.getQuantity());
        assertEquals(4000, calculator.getCached(FxLeg.PRIMARY).getValue());
        assertEquals(5000, calculator.getCached(FxLeg.SECONDARY).getValue());

        // a new price on the order refreshes the amount of the quote leg
        order.setPrimaryPrice(1.5);
        assertEquals(4000, calculator.getCached(FxLeg.PRIMARY).getValue());
        assertEquals(6000, calculator.getCached(FxLeg.SECONDARY).getValue());
        order.setQuantity(100);
        assertEquals(150, calculator.getCached(FxLeg.SECONDARY).getValue());
    }
}
