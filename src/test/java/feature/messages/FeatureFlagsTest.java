package feature.messages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FeatureFlagsTest {

    /** A flag's system property switches it on (each test class runs in its own JVM). */
    @Test
    void aFlagIsOnWhenItsPropertyIsTrue() {
        System.setProperty("trader.ADD_LEGS_TO_QUOTES", "true");
        assertTrue(FeatureFlags.ADD_LEGS_TO_QUOTES.isEnabled());
    }
}
