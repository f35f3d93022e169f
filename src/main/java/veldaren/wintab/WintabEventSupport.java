package veldaren.wintab;

/**
 * Where a tab's events come from.
 */
public interface WintabEventSupport {

    WintabEventSupport NONE = new WintabEventSupport() {
        public void addListener(WintabEventListener listener) {
        }

        public void removeListener(WintabEventListener listener) {
        }
    };

    void addListener(WintabEventListener listener);

    void removeListener(WintabEventListener listener);
}
