package jutils.health;

/**
 * What a health report says about one tab of a window.
 */
class TabInfo {
    private final String title;

    TabInfo(Object tab) {
        title = String.valueOf(tab);
    }

    public String toString() {
        return title;
    }
}
