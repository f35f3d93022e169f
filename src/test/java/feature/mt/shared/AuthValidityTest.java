package feature.mt.shared;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AuthValidityTest {

    private static NewsAuthInfo receivedAgo(long ms) {
        return new NewsAuthInfo("token", "key", System.currentTimeMillis() - ms);
    }

    @Test
    void tokenIsValidForAnHourThenInGraceForTenMinutes() {
        AuthValidity fresh = new AuthValidity(receivedAgo(1000));
        assertFalse(fresh.isExpired());
        assertFalse(fresh.isInGracePeriod());

        AuthValidity grace = new AuthValidity(receivedAgo(AuthValidity.VALID_MS + 60 * 1000));
        assertTrue(grace.isExpired());
        assertTrue(grace.isInGracePeriod());

        AuthValidity stale = new AuthValidity(receivedAgo(AuthValidity.VALID_MS + AuthValidity.GRACE_MS + 1000));
        assertTrue(stale.isExpired());
        assertFalse(stale.isInGracePeriod());
    }

    @Test
    void noStatusOrNoTokenIsNeverUsable() {
        assertTrue(new AuthValidity(NewsAuthInfo.NONE).isExpired());
        assertFalse(new AuthValidity(NewsAuthInfo.UNAVAILABLE).isInGracePeriod());
        assertTrue(new AuthValidity(new NewsAuthInfo("", "key")).isExpired());
    }
}
