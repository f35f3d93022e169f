package feature.mt.shared;

/**
 * Whether an auth status may still be used: a token is valid for an hour after it arrived, and
 * may be used for ten more minutes (the grace period) while a fresh one is fetched.
 */
public class AuthValidity {

    public static final long VALID_MS = 60 * 60 * 1000;
    public static final long GRACE_MS = 10 * 60 * 1000;

    private final NewsAuthInfo status;

    public AuthValidity(NewsAuthInfo status) {
        this.status = status;
    }

    private long age() {
        return System.currentTimeMillis() - status.getReceivedAt();
    }

    private boolean hasToken() {
        return status.getToken() != null && status.getToken().length() > 0;
    }

    public boolean isExpired() {
        return !hasToken() || age() > VALID_MS;
    }

    public boolean isInGracePeriod() {
        return hasToken() && age() > VALID_MS && age() <= VALID_MS + GRACE_MS;
    }
}
