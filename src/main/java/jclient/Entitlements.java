package jclient;

/**
 * What the logged-in user may see, by product; a product is enabled until the server says
 * otherwise.
 */
public class Entitlements {

    public static class Entitlement {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final Entitlement news = new Entitlement();

    public Entitlement getNews() {
        return news;
    }
}
