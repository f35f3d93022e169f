package veldaren.spinner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jmarketrules.MarketRules;

class DoubleSpinnerModelTest {

    @Test
    void stepsMoveOnePriceIncrementOnTheTickGrid() {
        DoubleSpinnerModel model = new DoubleSpinnerModel(new MarketRules(0.05, 2, 1, "Nickel"), null);

        assertEquals(1.05, model.stepValue(1.00, true).doubleValue(), 1e-9);
        assertEquals(0.95, model.stepValue(1.00, false).doubleValue(), 1e-9);
        // an off-grid value steps to a price on the grid
        assertTrue(model.isValid(model.stepValue(1.02, true)));
        // no value, no step
        assertNull(model.stepValue(null, true));
        assertTrue(!model.isValid(null));
    }

    @Test
    void withoutRulesStepsUseTheDefaultPenny() {
        DoubleSpinnerModel model = new DoubleSpinnerModel((MarketRules) null, null);

        assertEquals(10.01, model.stepValue(10.00, true).doubleValue(), 1e-9);
        assertEquals(9.99, model.stepValue(10.00, false).doubleValue(), 1e-9);
    }
}
