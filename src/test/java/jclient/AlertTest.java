package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AlertTest {

    private final Alert alert = new Alert("IBM", 100.0, true);

    @Test
    void crossingFromEitherSideTriggers() {
        assertTrue(alert.isCrossed(99.5, 100.5));
        assertTrue(alert.isCrossed(100.5, 99.5));
        // reaching the level counts as crossing it
        assertTrue(alert.isCrossed(99.99, 100.0));
        assertTrue(alert.isCrossed(100.01, 100.0));
    }

    @Test
    void movesThatStayOnOneSideOrStartAtTheLevelDoNot() {
        assertFalse(alert.isCrossed(98.0, 99.0));
        assertFalse(alert.isCrossed(101.0, 102.0));
        assertFalse(alert.isCrossed(100.0, 101.0));
        assertFalse(alert.isCrossed(Double.NaN, 101.0));
        assertFalse(alert.isCrossed(99.0, Double.MAX_VALUE));
    }
}
